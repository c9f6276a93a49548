/*
 * Models a nested JSON response as plain Gson-bound objects. The envelope holds state and message
 * strings plus a DataBean, which wraps one KqMonthRecordBean. That record holds scalar strings and
 * eight lists of entry objects, each entry carrying clockinDate and weekDay strings. Callers walk
 * getData().getKqMonthRecord() and then the list getters; no method parses, checks or computes
 * anything, so each level is null whenever the JSON leaves it out. Under Gson's default settings
 * the fields are filled reflectively by name, so the field names and the one @SerializedName key
 * form the wire contract, while accessor names never reach the JSON.
 */
package com.selvelio.dzkxt.lg.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses before writing the fields
 * directly, so the setters are not needed for parsing.
 */
public class AttendanceStatisticsBean {

    /**
     * Stays null when the JSON has no data key or sends null for it, so check it before calling
     * getKqMonthRecord.
     */
    private DataBean data;
    /**
     * Both strings are stored exactly as received; nothing in this class compares state against
     * any expected value.
     */
    private String state;
    private String message;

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

    /**
     * Returns null until parsed or set; no default DataBean is ever created here.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds a single KqMonthRecordBean and nothing else, one more level a caller must null-check.
     */
    public static class DataBean {

        private KqMonthRecordBean KqMonthRecord;

        public KqMonthRecordBean getKqMonthRecord() {
            return KqMonthRecord;
        }

        public void setKqMonthRecord(KqMonthRecordBean KqMonthRecord) {
            this.KqMonthRecord = KqMonthRecord;
        }

        /**
         * Stores the record's scalars and lists as received; nothing here derives one from
         * another, so no count is ever recomputed from a list's size.
         */
        public static class KqMonthRecordBean {

            /**
             * The seven scalars declared here are Strings; Gson's String adapter also reads a JSON
             * number as its text, so a value sent as 3 arrives as "3", and any numeric use needs
             * parsing with care for null or blank values.
             */
            private String beginOff;
            private String lateTimes;
            private String letterTimes;
            private String miniTimes;
            private String workDays;
            private String noDays;
            private String workOvertimeDays;
            /**
             * Each list is null when its key is absent and an empty list when the JSON sends [],
             * so callers must either tell these apart or treat both as empty.
             */
            private List<AbnormalDaysListBean> abnormalDaysList;
            private List<AbsenceDaysListBean> absenceDaysList;
            private List<LateTimesListBean> lateTimesList;
            private List<LeaveEarlyListBean> leaveEarlyList;
            private List<WorkDaysListBean> workDaysList;

            /**
             * Declared apart from the other lists; lessPunchDaysNum below is a separate string,
             * and nothing keeps it equal to this list's size.
             */
            private List<LessPunchDaysListBean> lessPunchDaysList;
            /**
             * Kept as text exactly as sent; compare it with lessPunchDaysList only after
             * null-checking both.
             */
            private String lessPunchDaysNum;
            private List<WorkOutsideDaysListBean> workOutsideDays;
            private List<WorkOverTimesListBean> workOverTimesList;

            public String getLessPunchDaysNum() {
                return lessPunchDaysNum;
            }

            public List<WorkOutsideDaysListBean> getWorkOutsideDays() {
                return workOutsideDays;
            }

            public void setWorkOutsideDays(List<WorkOutsideDaysListBean> workOutsideDays) {
                this.workOutsideDays = workOutsideDays;
            }

            public void setLessPunchDaysNum(String lessPunchDaysNum) {
                this.lessPunchDaysNum = lessPunchDaysNum;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing elements through
             * the result changes this record; the same holds for every list getter in this class.
             */
            public List<LessPunchDaysListBean> getLessPunchDaysList() {
                return lessPunchDaysList;
            }


            public void setLessPunchDaysList(List<LessPunchDaysListBean> lessPunchDaysList) {
                this.lessPunchDaysList = lessPunchDaysList;
            }

            public List<WorkOverTimesListBean> getWorkOverTimesList() {
                return workOverTimesList;
            }

            public void setWorkOverTimesList(List<WorkOverTimesListBean> workOverTimesList) {
                this.workOverTimesList = workOverTimesList;
            }

            public List<AbnormalDaysListBean> getAbnormalDaysList() {
                return abnormalDaysList;
            }

            public void setAbnormalDaysList(List<AbnormalDaysListBean> abnormalDaysList) {
                this.abnormalDaysList = abnormalDaysList;
            }

            public String getWorkDays() {
                return workDays;
            }

            public void setWorkDays(String workDays) {
                this.workDays = workDays;
            }

            public String getNoDays() {
                return noDays;
            }

            public void setNoDays(String noDays) {
                this.noDays = noDays;
            }

            public String getLateTimes() {
                return lateTimes;
            }

            public void setLateTimes(String lateTimes) {
                this.lateTimes = lateTimes;
            }

            public String getBeginOff() {
                return beginOff;
            }

            public void setBeginOff(String beginOff) {
                this.beginOff = beginOff;
            }

            public String getMiniTimes() {
                return miniTimes;
            }

            public void setMiniTimes(String miniTimes) {
                this.miniTimes = miniTimes;
            }

            public String getLetterTimes() {
                return letterTimes;
            }

            public void setLetterTimes(String letterTimes) {
                this.letterTimes = letterTimes;
            }


            public String getWorkOvertimeDays() {
                return workOvertimeDays;
            }

            public void setWorkOvertimeDays(String workOvertimeDays) {
                this.workOvertimeDays = workOvertimeDays;
            }

            public List<WorkDaysListBean> getWorkDaysList() {
                return workDaysList;
            }

            public void setWorkDaysList(List<WorkDaysListBean> workDaysList) {
                this.workDaysList = workDaysList;
            }

            public List<LateTimesListBean> getLateTimesList() {
                return lateTimesList;
            }

            public void setLateTimesList(List<LateTimesListBean> lateTimesList) {
                this.lateTimesList = lateTimesList;
            }

            public List<LeaveEarlyListBean> getLeaveEarlyList() {
                return leaveEarlyList;
            }

            public void setLeaveEarlyList(List<LeaveEarlyListBean> leaveEarlyList) {
                this.leaveEarlyList = leaveEarlyList;
            }

            public List<AbsenceDaysListBean> getAbsenceDaysList() {
                return absenceDaysList;
            }

            public void setAbsenceDaysList(List<AbsenceDaysListBean> absenceDaysList) {
                this.absenceDaysList = absenceDaysList;
            }

            /**
             * Entry in abnormalDaysList; besides the date, time and weekday strings it carries
             * clockinTypeDescription and reserve2, all copied from the JSON unchanged.
             */
            public static class AbnormalDaysListBean {
                private String clockinTypeDescription;
                /**
                 * A primitive, so an absent or null isNewRecord key leaves it false rather than
                 * null, and false cannot be told apart from missing.
                 */
                private boolean isNewRecord;
                private String clockinDate;
                private String clockinTime;
                private String reserve2;
                private String weekDay;

                public String getClockinTypeDescription() {
                    return clockinTypeDescription;
                }

                public void setClockinTypeDescription(String clockinTypeDescription) {
                    this.clockinTypeDescription = clockinTypeDescription;
                }

                /**
                 * This accessor pair is named isIsNewRecord/setIsNewRecord here but
                 * isNewRecord/setNewRecord in some sibling classes; Gson binds the isNewRecord
                 * field either way, so only Java callers see the difference.
                 */
                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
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

                public String getReserve2() {
                    return reserve2;
                }

                public void setReserve2(String reserve2) {
                    this.reserve2 = reserve2;
                }

                public String getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(String weekDay) {
                    this.weekDay = weekDay;
                }
            }

            /**
             * Entry in workOverTimesList with only the flag, date, time and weekday; any other key
             * inside an entry is dropped when parsing.
             */
            public static class WorkOverTimesListBean {
                private boolean isNewRecord;
                private String clockinDate;
                private String clockinTime;
                private String weekDay;

                /**
                 * Same isNewRecord field as in the other entry classes, exposed under the shorter
                 * isNewRecord/setNewRecord names.
                 */
                public boolean isNewRecord() {
                    return isNewRecord;
                }

                public void setNewRecord(boolean newRecord) {
                    isNewRecord = newRecord;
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

                public String getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(String weekDay) {
                    this.weekDay = weekDay;
                }
            }

            /**
             * Entry in lessPunchDaysList, with the same shape as AbnormalDaysListBean minus
             * clockinTypeDescription.
             */
            public static class LessPunchDaysListBean {
                private boolean isNewRecord;
                private String clockinDate;
                private String clockinTime;
                private String reserve2;
                private String weekDay;

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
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

                public String getReserve2() {
                    return reserve2;
                }

                public void setReserve2(String reserve2) {
                    this.reserve2 = reserve2;
                }

                public String getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(String weekDay) {
                    this.weekDay = weekDay;
                }
            }

            /**
             * Entry in leaveEarlyList; it holds the same five values as LessPunchDaysListBean in
             * another declaration order, which does not matter because Gson matches keys by name.
             */
            public static class LeaveEarlyListBean {
                private boolean isNewRecord;
                private String clockinDate;
                private String reserve2;
                private String clockinTime;
                private String weekDay;


                public boolean isNewRecord() {
                    return isNewRecord;
                }

                public void setNewRecord(boolean newRecord) {
                    isNewRecord = newRecord;
                }

                public String getClockinDate() {
                    return clockinDate;
                }

                public void setClockinDate(String clockinDate) {
                    this.clockinDate = clockinDate;
                }

                public String getReserve2() {
                    return reserve2;
                }

                public void setReserve2(String reserve2) {
                    this.reserve2 = reserve2;
                }

                public String getClockinTime() {
                    return clockinTime;
                }

                public void setClockinTime(String clockinTime) {
                    this.clockinTime = clockinTime;
                }

                public String getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(String weekDay) {
                    this.weekDay = weekDay;
                }
            }

            /**
             * Entry in lateTimesList and the only entry type with an absentDays string.
             */
            public static class LateTimesListBean {
                private boolean isNewRecord;
                private String reserve2;
                private String clockinDate;
                private String absentDays;
                private String clockinTime;
                private String weekDay;

                public boolean isNewRecord() {
                    return isNewRecord;
                }

                public void setNewRecord(boolean newRecord) {
                    isNewRecord = newRecord;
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

                public String getReserve2() {
                    return reserve2;
                }

                public void setReserve2(String reserve2) {
                    this.reserve2 = reserve2;
                }

                public void setClockinTime(String clockinTime) {
                    this.clockinTime = clockinTime;
                }

                public String getAbsentDays() {
                    return absentDays;
                }

                public void setAbsentDays(String absentDays) {
                    this.absentDays = absentDays;
                }

                public String getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(String weekDay) {
                    this.weekDay = weekDay;
                }
            }

            /**
             * Entry in workOutsideDays and the only entry type with nesting: alongside its own
             * clockinTime string it holds clockinTimeList, whose elements carry their own time and
             * description.
             */
            public static class WorkOutsideDaysListBean {
                /**
                 * Kept as a raw string; nothing here checks it or loads anything from it.
                 */
                private String clockinPictureUrl;
                private String clockinTypeDescription;
                private boolean isNewRecord;
                private String name;
                private String clockinDate;
                private String reserve2;
                private String clockinTime;
                private String weekDay;
                /**
                 * Null when absent, like the outer lists; Gson builds each element from the nested
                 * class below.
                 */
                private List<ClockinTimeListBean> clockinTimeList;

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getReserve2() {
                    return reserve2;
                }

                public void setReserve2(String reserve2) {
                    this.reserve2 = reserve2;
                }

                public String getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(String weekDay) {
                    this.weekDay = weekDay;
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

                public List<ClockinTimeListBean> getClockinTimeList() {
                    return clockinTimeList;
                }

                public void setClockinTimeList(List<ClockinTimeListBean> clockinTimeList) {
                    this.clockinTimeList = clockinTimeList;
                }

                /**
                 * Nested element whose field clockinTimeX is bound to the JSON key clockinTime
                 * through the annotation, so the Java field can be renamed freely but the
                 * annotation value must stay as it is.
                 */
                public static class ClockinTimeListBean {
                    @SerializedName("clockinTime")
                    private String clockinTimeX;
                    /**
                     * No annotation, so this field is bound to the key clockinTypeDes by its own
                     * name.
                     */
                    private String clockinTypeDes;

                    public String getClockinTimeX() {
                        return clockinTimeX;
                    }

                    public void setClockinTimeX(String clockinTimeX) {
                        this.clockinTimeX = clockinTimeX;
                    }

                    public String getClockinTypeDes() {
                        return clockinTypeDes;
                    }

                    public void setClockinTypeDes(String clockinTypeDes) {
                        this.clockinTypeDes = clockinTypeDes;
                    }
                }
            }


            /**
             * Entry in workDaysList; like WorkOutsideDaysListBean it carries a name string, but it
             * has no reserve2.
             */
            public static class WorkDaysListBean {
                private boolean isNewRecord;
                private String clockinDate;
                private String clockinTime;
                private String name;
                private String weekDay;

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(String weekDay) {
                    this.weekDay = weekDay;
                }
            }

            /**
             * Entry in absenceDaysList and the only entry type without a clockinTime field, so a
             * clockinTime key in an absence entry is discarded during parsing.
             */
            public static class AbsenceDaysListBean {
                private boolean isNewRecord;
                private String reserve2;
                private String clockinDate;
                private String weekDay;


                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getClockinDate() {
                    return clockinDate;
                }

                public void setClockinDate(String clockinDate) {
                    this.clockinDate = clockinDate;
                }

                public String getReserve2() {
                    return reserve2;
                }

                public void setReserve2(String reserve2) {
                    this.reserve2 = reserve2;
                }

                public String getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(String weekDay) {
                    this.weekDay = weekDay;
                }
            }
        }
    }
}
