/*
 * Holds one attendance-rule reply as plain data: a state and message at the top, and a data part
 * with the group rule, a server time and a list of clock-in records. The types only store and
 * return values, with no checks, parsing or derived fields. Every value comes in through a setter
 * or reflection and goes out unchanged through the matching getter. The group rule nests a shift
 * definition and a list of extra sign-in places. Unset object fields read back as null, numbers as
 * 0 and flags as false, so an absent value and a real zero or false look the same.
 */
package com.selvelio.dzkxt.lg.bean;

import java.util.List;

/**
 * Top-level holder for one reply; it is mutable and not synchronized, so one thread should fill it
 * before others read it.
 */
public class AttendanceRuleBean {

    /**
     * Kept as raw text; nothing here compares it to a success value, so callers decide what each
     * state means.
     */
    private String state;
    /**
     * Free text returned by the getter exactly as stored, null when never set.
     */
    private String message;
    /**
     * Null until set, so reading group or records through getData() on an unfilled bean throws a
     * NullPointerException before any nested getter runs.
     */
    private DataBean data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload with three independent parts; none of them is derived from or checked against
     * another.
     */
    public static class DataBean {

        /**
         * This field and the two below start with an upper-case letter, unlike the fields in the
         * nested beans; their getters and setters still use the usual get/set names, so
         * field-based and accessor-based reflection see different spellings.
         */
        private AttendanceGroupMsgBean AttendanceGroupMsg;
        /**
         * Stored as a long with no unit attached here; it defaults to 0 when never set, which
         * cannot be told apart from a real value of 0.
         */
        private long ServerTime;
        /**
         * One entry per clock-in record; may be null or empty, and the two cases are not
         * normalized into each other.
         */
        private List<AttendanceRecordBean> AttendanceRecord;

        public AttendanceGroupMsgBean getAttendanceGroupMsg() {
            return AttendanceGroupMsg;
        }

        public void setAttendanceGroupMsg(AttendanceGroupMsgBean AttendanceGroupMsg) {
            this.AttendanceGroupMsg = AttendanceGroupMsg;
        }

        public long getServerTime() {
            return ServerTime;
        }

        public void setServerTime(long ServerTime) {
            this.ServerTime = ServerTime;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<AttendanceRecordBean> getAttendanceRecord() {
            return AttendanceRecord;
        }

        /**
         * Keeps the caller's list reference without copying; later edits by the caller are visible
         * here, and passing null clears the records.
         */
        public void setAttendanceRecord(List<AttendanceRecordBean> AttendanceRecord) {
            this.AttendanceRecord = AttendanceRecord;
        }

        /**
         * Rule for one attendance group: identity and dates, a single sign-in place with
         * coordinates and range, per-period clock flags, head counts, the linked shift and an
         * optional list of further sign-in places.
         */
        public static class AttendanceGroupMsgBean {

            private String id;
            private String createDate;
            private String updateDate;
            private String attendanceGroupName;
            private String attendanceGroupType;
            /**
             * An id kept beside the full kqClassesManagement object; nothing here makes the two
             * agree, so either can be set without the other.
             */
            private String classesId;
            private String attendanceLocation;
            /**
             * Longitude and latitude are text, not numbers; any caller that measures distance must
             * parse them and handle null or non-numeric input itself.
             */
            private String attendanceLocationLon;
            private String attendanceLocationLat;
            /**
             * Also text with no unit stated here; it is not compared to the coordinates anywhere
             * in this class.
             */
            private String attendanceLocationRange;
            private String workingHours;
            /**
             * A single string for the person field, while attendancePersonNum holds a separate
             * count; the two are not kept in step.
             */
            private String attendancePersonId;
            private int attendancePersonNum;
            /**
             * The four morning and afternoon clock flags are strings, so any yes/no meaning comes
             * from the values the sender uses, not from a boolean type.
             */
            private String ifMorningClockin;
            private String ifMorningClockout;
            private String ifAfternoonClockin;
            private String ifAfternoonClockout;
            /**
             * Text, not a boolean, like the clock flags above.
             */
            private String isRequired;
            private String reserve3;
            /**
             * Paired with isIsNewRecord() and setIsNewRecord(); under the JavaBeans rule for
             * boolean getters this exposes a property named isNewRecord, matching the field.
             */
            private boolean isNewRecord;
            /**
             * Full shift rule nested inside the group; null when absent, so its time windows must
             * be null-checked before use.
             */
            private KqClassesManagementBean kqClassesManagement;
            /**
             * The field is spelled adress and its accessors are getAdress/setAdress; renaming any
             * of them changes the property name that reflection sees.
             */
            private String adress;
            /**
             * The four head counts below are plain ints that default to 0; nothing here checks
             * them against attendancePersonNum or keeps them non-negative.
             */
            private int afternoonClockinPersonNum;
            private int afternoonClockoutPersonNum;
            private int morningClockinPersonNum;
            private int morningClockoutPersonNum;

            /**
             * These accessors come before the field they use; declaration order inside a Java
             * class does not matter, so this works the same as the usual layout.
             */
            public List<KqAddressListBean> getKqAddressList() {
                return kqAddressList;
            }

            /**
             * Stores the given list reference as is; a null argument leaves the group with only
             * the single location fields above.
             */
            public void setKqAddressList(List<KqAddressListBean> kqAddressList) {
                this.kqAddressList = kqAddressList;
            }

            /**
             * Extra sign-in places, each with its own name and coordinates; they sit beside
             * attendanceLocation and its coordinates, and nothing here merges or deduplicates
             * them.
             */
            private List<KqAddressListBean> kqAddressList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getAttendanceGroupName() {
                return attendanceGroupName;
            }

            public void setAttendanceGroupName(String attendanceGroupName) {
                this.attendanceGroupName = attendanceGroupName;
            }

            public String getAttendanceGroupType() {
                return attendanceGroupType;
            }

            public void setAttendanceGroupType(String attendanceGroupType) {
                this.attendanceGroupType = attendanceGroupType;
            }

            public String getClassesId() {
                return classesId;
            }

            public void setClassesId(String classesId) {
                this.classesId = classesId;
            }

            public String getAttendanceLocation() {
                return attendanceLocation;
            }

            public void setAttendanceLocation(String attendanceLocation) {
                this.attendanceLocation = attendanceLocation;
            }

            public String getAttendanceLocationLon() {
                return attendanceLocationLon;
            }

            public void setAttendanceLocationLon(String attendanceLocationLon) {
                this.attendanceLocationLon = attendanceLocationLon;
            }

            public String getAttendanceLocationLat() {
                return attendanceLocationLat;
            }

            public void setAttendanceLocationLat(String attendanceLocationLat) {
                this.attendanceLocationLat = attendanceLocationLat;
            }

            public String getAttendanceLocationRange() {
                return attendanceLocationRange;
            }

            public void setAttendanceLocationRange(String attendanceLocationRange) {
                this.attendanceLocationRange = attendanceLocationRange;
            }

            public String getWorkingHours() {
                return workingHours;
            }

            public void setWorkingHours(String workingHours) {
                this.workingHours = workingHours;
            }

            public String getAttendancePersonId() {
                return attendancePersonId;
            }

            public void setAttendancePersonId(String attendancePersonId) {
                this.attendancePersonId = attendancePersonId;
            }

            public int getAttendancePersonNum() {
                return attendancePersonNum;
            }

            public void setAttendancePersonNum(int attendancePersonNum) {
                this.attendancePersonNum = attendancePersonNum;
            }

            public String getIfMorningClockin() {
                return ifMorningClockin;
            }

            public void setIfMorningClockin(String ifMorningClockin) {
                this.ifMorningClockin = ifMorningClockin;
            }

            public String getIfMorningClockout() {
                return ifMorningClockout;
            }

            public void setIfMorningClockout(String ifMorningClockout) {
                this.ifMorningClockout = ifMorningClockout;
            }

            public String getIfAfternoonClockin() {
                return ifAfternoonClockin;
            }

            public void setIfAfternoonClockin(String ifAfternoonClockin) {
                this.ifAfternoonClockin = ifAfternoonClockin;
            }

            public String getIfAfternoonClockout() {
                return ifAfternoonClockout;
            }

            public void setIfAfternoonClockout(String ifAfternoonClockout) {
                this.ifAfternoonClockout = ifAfternoonClockout;
            }

            public String getIsRequired() {
                return isRequired;
            }

            public void setIsRequired(String isRequired) {
                this.isRequired = isRequired;
            }

            public String getReserve3() {
                return reserve3;
            }

            public void setReserve3(String reserve3) {
                this.reserve3 = reserve3;
            }

            /**
             * The doubled "Is" comes from prefixing is to a field already named isNewRecord; keep
             * the getter and setter names in step with the field if either changes.
             */
            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public KqClassesManagementBean getKqClassesManagement() {
                return kqClassesManagement;
            }

            public void setKqClassesManagement(KqClassesManagementBean kqClassesManagement) {
                this.kqClassesManagement = kqClassesManagement;
            }

            public String getAdress() {
                return adress;
            }

            public void setAdress(String adress) {
                this.adress = adress;
            }

            public int getAfternoonClockinPersonNum() {
                return afternoonClockinPersonNum;
            }

            public void setAfternoonClockinPersonNum(int afternoonClockinPersonNum) {
                this.afternoonClockinPersonNum = afternoonClockinPersonNum;
            }

            public int getAfternoonClockoutPersonNum() {
                return afternoonClockoutPersonNum;
            }

            public void setAfternoonClockoutPersonNum(int afternoonClockoutPersonNum) {
                this.afternoonClockoutPersonNum = afternoonClockoutPersonNum;
            }

            public int getMorningClockinPersonNum() {
                return morningClockinPersonNum;
            }

            public void setMorningClockinPersonNum(int morningClockinPersonNum) {
                this.morningClockinPersonNum = morningClockinPersonNum;
            }

            public int getMorningClockoutPersonNum() {
                return morningClockoutPersonNum;
            }

            public void setMorningClockoutPersonNum(int morningClockoutPersonNum) {
                this.morningClockoutPersonNum = morningClockoutPersonNum;
            }

            /**
             * Shift definition with two work periods, each having a start and leave time and
             * separate clock-in and clock-out windows given by start and end values.
             */
            public static class KqClassesManagementBean {

                private String id;
                private String createDate;
                private String updateDate;
                private String classesName;
                private String classesType;
                /**
                 * All times in this class are strings; no format is enforced, so ordering checks
                 * such as start before end must parse them first.
                 */
                private String workTime;
                private String leaveTime;
                private String workClockinStartTime;
                private String workClockinEndTime;
                /**
                 * The off window is set and read on its own; nothing here checks that it falls
                 * after the work window.
                 */
                private String offClockinStartTime;
                private String offClockinEndTime;
                /**
                 * The second period repeats the first period's fields; a shift with one period can
                 * leave all six null, and callers must allow for that.
                 */
                private String secondWorkTime;
                private String secondLeaveTime;
                private String secondWorkClockinStartTime;
                private String secondWorkClockinEndTime;
                private String secondOffClockinStartTime;
                private String secondOffClockinEndTime;
                /**
                 * Same pattern as the group's flag: the isIsNewRecord() getter below exposes it
                 * under the property name isNewRecord.
                 */
                private boolean isNewRecord;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public String getClassesName() {
                    return classesName;
                }

                public void setClassesName(String classesName) {
                    this.classesName = classesName;
                }

                public String getClassesType() {
                    return classesType;
                }

                public void setClassesType(String classesType) {
                    this.classesType = classesType;
                }

                public String getWorkTime() {
                    return workTime;
                }

                public void setWorkTime(String workTime) {
                    this.workTime = workTime;
                }

                public String getLeaveTime() {
                    return leaveTime;
                }

                public void setLeaveTime(String leaveTime) {
                    this.leaveTime = leaveTime;
                }

                public String getWorkClockinStartTime() {
                    return workClockinStartTime;
                }

                public void setWorkClockinStartTime(String workClockinStartTime) {
                    this.workClockinStartTime = workClockinStartTime;
                }

                public String getWorkClockinEndTime() {
                    return workClockinEndTime;
                }

                public void setWorkClockinEndTime(String workClockinEndTime) {
                    this.workClockinEndTime = workClockinEndTime;
                }

                public String getOffClockinStartTime() {
                    return offClockinStartTime;
                }

                public void setOffClockinStartTime(String offClockinStartTime) {
                    this.offClockinStartTime = offClockinStartTime;
                }

                public String getOffClockinEndTime() {
                    return offClockinEndTime;
                }

                public void setOffClockinEndTime(String offClockinEndTime) {
                    this.offClockinEndTime = offClockinEndTime;
                }

                public String getSecondWorkTime() {
                    return secondWorkTime;
                }

                public void setSecondWorkTime(String secondWorkTime) {
                    this.secondWorkTime = secondWorkTime;
                }

                public String getSecondLeaveTime() {
                    return secondLeaveTime;
                }

                public void setSecondLeaveTime(String secondLeaveTime) {
                    this.secondLeaveTime = secondLeaveTime;
                }

                public String getSecondWorkClockinStartTime() {
                    return secondWorkClockinStartTime;
                }

                public void setSecondWorkClockinStartTime(String secondWorkClockinStartTime) {
                    this.secondWorkClockinStartTime = secondWorkClockinStartTime;
                }

                public String getSecondWorkClockinEndTime() {
                    return secondWorkClockinEndTime;
                }

                public void setSecondWorkClockinEndTime(String secondWorkClockinEndTime) {
                    this.secondWorkClockinEndTime = secondWorkClockinEndTime;
                }

                public String getSecondOffClockinStartTime() {
                    return secondOffClockinStartTime;
                }

                public void setSecondOffClockinStartTime(String secondOffClockinStartTime) {
                    this.secondOffClockinStartTime = secondOffClockinStartTime;
                }

                public String getSecondOffClockinEndTime() {
                    return secondOffClockinEndTime;
                }

                public void setSecondOffClockinEndTime(String secondOffClockinEndTime) {
                    this.secondOffClockinEndTime = secondOffClockinEndTime;
                }

                /**
                 * Only reads the flag; it defaults to false when the reply never sets it.
                 */
                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }
            }

            /**
             * One extra sign-in place for the group; all three values are text, so coordinates
             * must be parsed before use and may be null.
             */
            public static class KqAddressListBean {
                //签到地址
                private String attendanceLocation;
                //经度
                private String attendanceLocationLon;
                //纬度
                private String  attendanceLocationLat;

                /**
                 * Returns the place name exactly as stored, with no trimming.
                 */
                public String getAttendanceLocation() {
                    return attendanceLocation;
                }

                public void setAttendanceLocation(String attendanceLocation) {
                    this.attendanceLocation = attendanceLocation;
                }

                public String getAttendanceLocationLon() {
                    return attendanceLocationLon;
                }

                public void setAttendanceLocationLon(String attendanceLocationLon) {
                    this.attendanceLocationLon = attendanceLocationLon;
                }

                public String getAttendanceLocationLat() {
                    return attendanceLocationLat;
                }

                public void setAttendanceLocationLat(String attendanceLocationLat) {
                    this.attendanceLocationLat = attendanceLocationLat;
                }
            }
        }

        /**
         * One clock-in record for a person: who, which group, when, what kind, where, from which
         * device, and an optional picture link and note.
         */
        public static class AttendanceRecordBean {
            /**
             * The id is stored as given and not checked for uniqueness within the record list.
             */
            private String id;
            private String createDate;
            private String updateDate;
            private String jobNum;
            private String name;
            /**
             * A copy of a group name stored on the record; it is not linked to
             * AttendanceGroupMsgBean and may differ from it.
             */
            private String attendanceGroupName;
            /**
             * Date, time and time list are three separate strings; none is built from another, so
             * the time list is one string, not a Java list, and any separator in it must be
             * handled by the reader.
             */
            private String clockinDate;
            private String clockinTime;
            private String clockinTimeList;
            /**
             * The type code and clockinTypeDescription below are stored apart; changing one does
             * not update the other.
             */
            private String clockinType;
            /**
             * Held as text, not a number, so arithmetic needs parsing and a null or empty value
             * must be handled first.
             */
            private String absentDays;
            private String clockinLocation;
            /**
             * Device identifier kept as text so leading zeros or letters survive unchanged.
             */
            private String clockinDeviceNum;
            private String reserve2;
            private String clockinMark;
            /**
             * Stored and returned as given; nothing here checks that it is a valid link or that it
             * is present.
             */
            private String clockinPictureUrl;
            private String clockinTypeDescription;
            /**
             * Boolean flag defaulting to false; its getter below follows the same isIsNewRecord
             * naming as the other beans.
             */
            private boolean isNewRecord;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The flag's accessors sit right after the id accessors rather than at the end; order
             * has no effect on behaviour.
             */
            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getJobNum() {
                return jobNum;
            }

            public void setJobNum(String jobNum) {
                this.jobNum = jobNum;
            }

            /**
             * Returns the person's name exactly as stored, or null if it was never set.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAttendanceGroupName() {
                return attendanceGroupName;
            }

            public void setAttendanceGroupName(String attendanceGroupName) {
                this.attendanceGroupName = attendanceGroupName;
            }

            public String getClockinDate() {
                return clockinDate;
            }

            public void setClockinDate(String clockinDate) {
                this.clockinDate = clockinDate;
            }

            public String getClockinTime() {
                return clockinTime;
            }

            public void setClockinTime(String clockinTime) {
                this.clockinTime = clockinTime;
            }

            public String getClockinType() {
                return clockinType;
            }

            public void setClockinType(String clockinType) {
                this.clockinType = clockinType;
            }

            public String getAbsentDays() {
                return absentDays;
            }

            public void setAbsentDays(String absentDays) {
                this.absentDays = absentDays;
            }

            public String getClockinLocation() {
                return clockinLocation;
            }

            public void setClockinLocation(String clockinLocation) {
                this.clockinLocation = clockinLocation;
            }

            public String getClockinDeviceNum() {
                return clockinDeviceNum;
            }

            public void setClockinDeviceNum(String clockinDeviceNum) {
                this.clockinDeviceNum = clockinDeviceNum;
            }

            public String getReserve2() {
                return reserve2;
            }

            public void setReserve2(String reserve2) {
                this.reserve2 = reserve2;
            }

            public String getClockinMark() {
                return clockinMark;
            }

            public void setClockinMark(String clockinMark) {
                this.clockinMark = clockinMark;
            }

            public String getClockinPictureUrl() {
                return clockinPictureUrl;
            }

            public void setClockinPictureUrl(String clockinPictureUrl) {
                this.clockinPictureUrl = clockinPictureUrl;
            }

            public String getClockinTypeDescription() {
                return clockinTypeDescription;
            }

            public void setClockinTypeDescription(String clockinTypeDescription) {
                this.clockinTypeDescription = clockinTypeDescription;
            }

            /**
             * Returns the whole time-list string unsplit, or null when the record carries none.
             */
            public String getClockinTimeList() {
                return clockinTimeList;
            }

            /**
             * Replaces the stored string outright; there is no appending to earlier times.
             */
            public void setClockinTimeList(String clockinTimeList) {
                this.clockinTimeList = clockinTimeList;
            }
        }
    }
}
