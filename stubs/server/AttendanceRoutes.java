// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

import com.selvelio.dzkxt.lg.utils.ConVers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The server calls of this area: attendance groups with their shifts and addresses (attendance.json),
 * each member's clock-ins judged by the group's rule at the time the app posts, monthly statistics
 * from the stored records, location reports and emergency backup clock-ins.
 */
public class AttendanceRoutes {

    /** A group's shifts; all times "HH:mm:ss". classesType "0" one shift, "1" two. */
    public static class Shifts {
        /**
         * clockIn compares posted times to these as text, so each must be zero-padded "HH:mm:ss".
         * The four Clockin start/end pairs bound when a clock-in is accepted, and workTime and
         * leaveTime decide late and early. The second* fields apply only to mark "2".
         */
        public String classesType, workTime, leaveTime, workClockinStartTime, workClockinEndTime;
        public String offClockinStartTime, offClockinEndTime, secondWorkTime, secondLeaveTime;
        public String secondWorkClockinStartTime, secondWorkClockinEndTime, secondOffClockinStartTime, secondOffClockinEndTime;
    }

    public static class Address {
        public String attendanceLocation, attendanceLocationLat, attendanceLocationLon;
    }

    /** An attendance group as the app's AttendanceGroupMsg reads it. */
    public static class Group {
        /**
         * isRequired "1" makes clockIn refuse a late, early or field clock-in whose remark is
         * blank; id ties the group to memberGroups and to each stored Record.
         */
        public String id, attendanceGroupName, attendanceLocationRange, isRequired, workingHours;
        public String attendanceLocationLat, attendanceLocationLon;
        public String ifMorningClockin, ifMorningClockout, ifAfternoonClockin, ifAfternoonClockout;
        public Shifts kqClassesManagement;
        public List<Address> kqAddressList = new ArrayList<>();
    }

    /** A stored clock-in (or location report, or backup clock-in). clockinType is the judged type 0..7. */
    public static class Record {
        /**
         * Entries in records hold the judged type, not the posted one; only backup entries set
         * clockinPicture, and location reports leave group, type and mark null.
         */
        public String jobNum, name, attendanceGroupName, kqAttendanceGroupId, clockinDate, clockinTime;
        public String clockinType, clockinMark, clockinLocation, clockinDeviceNum, remarks, isFaceAuth, clockinPicture;
    }

    /** What attendance.json holds: the groups, and each member's group by member number. */
    public static class Seed {
        /**
         * Maps a member number to a Group id; a member with no entry, or whose id matches no
         * group, has no group.
         */
        public List<Group> groups = new ArrayList<>();
        public Map<String, String> memberGroups = new LinkedHashMap<>();
    }

    /**
     * Indexed by judged type: 0 off duty, 1 on duty, 2 late, 3 early, and 4 to 7 the field forms
     * of 1, 0, 2 and 3; success messages and field entries take their text from here.
     */
    private static final String[] TYPE_NAMES = {"下班打卡", "上班打卡", "迟到", "早退", "外勤上班", "外勤下班", "外勤迟到", "外勤早退"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday comes first.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The routes of the stand-in started last, for a test to move a member to another group. */
    public static AttendanceRoutes last;

    /**
     * rule, clockIn and statistics all read this live object, so a change to memberGroups takes
     * effect on the next call.
     */
    public final Seed seed = StandInServer.seed("attendance.json", Seed.class);
    /** Clock-ins by member number, in the order they came. */
    public final Map<String, List<Record>> records = new LinkedHashMap<>();
    /**
     * Position reports and backup clock-ins are kept out of records, so rule and statistics never
     * show them and they never block a clock-in.
     */
    public final List<Record> reports = new ArrayList<>();
    public final List<Record> backups = new ArrayList<>();
    private final StandInServer server;

    private AttendanceRoutes(StandInServer server) {
        this.server = server;
    }

    /**
     * Each call makes a fresh routes object with empty stores, makes it last, and binds five paths
     * to it.
     */
    static void register(StandInServer server) {
        AttendanceRoutes a = new AttendanceRoutes(server);
        last = a;
        server.route(ConVers.getAttendanceRule, a::rule);
        server.route(ConVers.attendanceUrl, a::clockIn);
        server.route(ConVers.monthlyAttendanceStatisticsNew, a::statistics);
        server.route(ConVers.punchClockForLocationReporting, a::report);
        server.route("/MobileAttendance/punchClockForBackup", a::backup);
    }

    /**
     * Looks up the member's group id, then scans the groups; gives null when the member has no
     * entry or the id matches no group.
     */
    public Group groupOf(String memberNum) {
        String id = seed.memberGroups.get(memberNum);
        for (Group g : seed.groups) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /**
     * Stores an empty list on first use, so a caller that adds to the result also changes records.
     */
    public List<Record> recordsOf(String memberNum) {
        List<Record> list = records.get(memberNum);
        if (list == null) {
            list = new ArrayList<>();
            records.put(memberNum, list);
        }
        return list;
    }

    /** The member's group and the day's clock-ins (the day the app asks for, else today). */
    private Map<String, Object> rule(StandInServer.Req r) {
        Group g = groupOf(r.get("memberNum"));
        if (server.byNum(r.get("memberNum")) == null || g == null) {
            return StandInServer.fail("2", "您未加入考勤组");
        }
        // An empty currentDate means today; only that day's records in the member's current group
        // are returned, so clock-ins under a former group drop out after a move.
        String day = r.get("currentDate").isEmpty() ? day(System.currentTimeMillis()) : r.get("currentDate");
        List<Record> today = new ArrayList<>();
        for (Record rec : recordsOf(r.get("memberNum"))) {
            if (rec.clockinDate.equals(day) && g.id.equals(rec.kqAttendanceGroupId)) {
                today.add(rec);
            }
        }
        return StandInServer.ok("获取成功", StandInServer.map("ServerTime", System.currentTimeMillis(),
                "AttendanceGroupMsg", g, "AttendanceRecord", today));
    }

    /**
     * Judges a clock-in by the group's rule at the posted time: on duty after the shift's start is late,
     * off duty before its end is early; outside the shift's clock-in window, twice for one row, or with
     * no remark where the rule asks for one (late, early, field) it is refused.
     */
    private Map<String, Object> clockIn(StandInServer.Req r) {
        Group g = groupOf(r.get("jobNum"));
        // The posted group id must equal the member's current group, so a clock-in for a former
        // group is refused.
        if (server.byNum(r.get("jobNum")) == null || g == null || !g.id.equals(r.get("kqAttendanceGroupId"))) {
            return StandInServer.fail("2", "您未加入该考勤组");
        }
        String type = r.get("clockinType");
        String mark = r.get("clockinMark");
        // Posted types: 1 on duty, 0 off duty, and 4 and 5 their field forms. Any other type is
        // refused, as is a clockinTime shorter than the 19 characters of "yyyy-MM-dd HH:mm:ss".
        boolean onDuty = "1".equals(type) || "4".equals(type);
        boolean field = "4".equals(type) || "5".equals(type);
        if (!onDuty && !"0".equals(type) && !"5".equals(type) || r.get("clockinTime").length() < 19) {
            return StandInServer.fail("2", "打卡数据错误");
        }
        Shifts s = g.kqClassesManagement;
        boolean second = "2".equals(mark);
        // A two-shift group (classesType "1") takes mark "1" or "2", any other group only "0";
        // mark "2" switches every time below to the second* fields.
        if ("1".equals(s.classesType) ? !("1".equals(mark) || second) : !"0".equals(mark)) {
            return StandInServer.fail("2", "打卡班次错误");
        }
        // Keeps the "HH:mm:ss" part after the date and space; since all times are zero-padded,
        // text order matches time order.
        String time = r.get("clockinTime").substring(11);
        String start = onDuty ? (second ? s.secondWorkClockinStartTime : s.workClockinStartTime)
                : (second ? s.secondOffClockinStartTime : s.offClockinStartTime);
        String end = onDuty ? (second ? s.secondWorkClockinEndTime : s.workClockinEndTime)
                : (second ? s.secondOffClockinEndTime : s.offClockinEndTime);
        // The window includes its start and excludes its end: with start "07:00:00" and end
        // "10:00:00", "07:00:00" is accepted and "10:00:00" is refused.
        if (time.compareTo(start) < 0 || time.compareTo(end) >= 0) {
            return StandInServer.fail("2", "不在打卡时间范围内，打卡失败");
        }
        // Allows one clock-in per date, mark, direction and group. The stored judged type is
        // mapped back to on or off duty, so an earlier late (2) entry blocks another on-duty
        // clock-in.
        for (Record rec : recordsOf(r.get("jobNum"))) {
            if (rec.clockinDate.equals(r.get("clockinDate")) && rec.clockinMark.equals(mark)
                    && isOnDuty(rec.clockinType) == onDuty && g.id.equals(rec.kqAttendanceGroupId)) {
                return StandInServer.fail("2", "该时段已打卡");
            }
        }
        // off is true for an on-duty clock-in strictly after the start time, or an off-duty one
        // strictly before the end time: with workTime "09:00:00", "09:00:00" is on time and
        // "09:00:01" is late.
        boolean off = onDuty ? time.compareTo(second ? s.secondWorkTime : s.workTime) > 0
                : time.compareTo(second ? s.secondLeaveTime : s.leaveTime) < 0;
        // Worked: a late field on-duty clock-in (type 4) gives 6, and an early plain off-duty one
        // (type 0) gives 3.
        int judged = field ? (onDuty ? (off ? 6 : 4) : (off ? 7 : 5)) : (onDuty ? (off ? 2 : 1) : (off ? 3 : 0));
        if ("1".equals(g.isRequired) && (off || field) && r.get("remarks").trim().isEmpty()) {
            return StandInServer.fail("2", "请填写备注");
        }
        Record rec = new Record();
        rec.jobNum = r.get("jobNum");
        rec.name = r.get("name");
        rec.attendanceGroupName = g.attendanceGroupName;
        rec.kqAttendanceGroupId = g.id;
        rec.clockinDate = r.get("clockinDate");
        rec.clockinTime = r.get("clockinTime");
        rec.clockinType = String.valueOf(judged);
        rec.clockinMark = mark;
        rec.clockinLocation = r.get("clockinLocation");
        rec.clockinDeviceNum = r.get("clockinDeviceNum");
        rec.remarks = r.get("remarks");
        rec.isFaceAuth = r.get("isFaceAuth");
        // The record is stored only after every check passes, so a refused call changes nothing.
        recordsOf(rec.jobNum).add(rec);
        return StandInServer.ok(TYPE_NAMES[judged] + "成功");
    }

    /**
     * Maps a judged type back to its direction: 1, 2, 4 and 6 are on duty, the rest off duty.
     */
    private static boolean isOnDuty(String type) {
        return "1246".contains(type);
    }

    /** One month ("yyyy-MM") of a member's clock-ins in the group, counted day by day. */
    private Map<String, Object> statistics(StandInServer.Req r) {
        String month = r.get("clockinDate");
        Group g = groupOf(r.get("jobNum"));
        if (g == null || !g.id.equals(r.get("kqAttendanceGroupId"))) {
            return StandInServer.fail("2", "您未加入该考勤组");
        }
        String today = day(System.currentTimeMillis());
        // Compares the "yyyy-MM" month as text with today's first seven characters; any later
        // month is refused.
        if (month.compareTo(today.substring(0, 7)) > 0) {
            return StandInServer.fail("2", "我们没有预知未来的能力哦！");
        }
        // Keys are "yyyy-MM-dd" strings, so days sort by date, while records keep their arrival
        // order within a day.
        Map<String, List<Record>> days = new TreeMap<>();
        for (Record rec : recordsOf(r.get("jobNum"))) {
            if (rec.clockinDate.startsWith(month + "-") && g.id.equals(rec.kqAttendanceGroupId)) {
                days.computeIfAbsent(rec.clockinDate, k -> new ArrayList<>()).add(rec);
            }
        }
        // Expected clock-ins per day: four for a two-shift group, two otherwise.
        int punches = "1".equals(g.kqClassesManagement.classesType) ? 4 : 2;
        List<Object> work = new ArrayList<>(), late = new ArrayList<>(), early = new ArrayList<>(), absence = new ArrayList<>();
        List<Object> less = new ArrayList<>(), overtime = new ArrayList<>(), outside = new ArrayList<>(), abnormal = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(parse("yyyy-MM-dd", month + "-01"));
        // Stops when the date leaves the month or passes today, so a past month covers all its
        // days and the current month stops at today.
        for (; day(c.getTimeInMillis()).startsWith(month) && day(c.getTimeInMillis()).compareTo(today) <= 0; c.add(Calendar.DATE, 1)) {
            String date = day(c.getTimeInMillis());
            String weekDay = WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
            boolean restDay = c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
            List<Record> list = days.get(date);
            if (list == null) {
                // Only a weekday before today with no records counts as an absence; weekends and
                // today never do.
                if (!restDay && !date.equals(today)) {
                    absence.add(StandInServer.map("clockinDate", date, "weekDay", weekDay));
                }
                continue;
            }
            work.add(StandInServer.map("clockinDate", date, "weekDay", weekDay));
            // A weekend day with records counts both as a work day and as overtime.
            if (restDay) {
                overtime.add(StandInServer.map("clockinDate", date, "weekDay", weekDay));
            }
            boolean odd = false;
            List<Object> fieldTimes = new ArrayList<>();
            for (Record rec : list) {
                // Each late or early record adds its own entry, so lateTimes and beginOff count
                // clock-ins, not days.
                Map<String, Object> entry = StandInServer.map("clockinDate", date, "clockinTime", rec.clockinTime, "weekDay", weekDay);
                if ("2".equals(rec.clockinType) || "6".equals(rec.clockinType)) {
                    late.add(entry);
                    odd = true;
                } else if ("3".equals(rec.clockinType) || "7".equals(rec.clockinType)) {
                    early.add(entry);
                    odd = true;
                }
                if ("4567".contains(rec.clockinType)) {
                    fieldTimes.add(StandInServer.map("clockinTime", rec.clockinTime, "clockinTypeDes", TYPE_NAMES[Integer.parseInt(rec.clockinType)]));
                }
            }
            // Today is not yet judged short. Example: a past day with one record where two are
            // expected goes into less with that record's time, and the day becomes abnormal.
            if (list.size() < punches && !date.equals(today)) {
                less.add(StandInServer.map("clockinDate", date, "clockinTime", list.get(list.size() - 1).clockinTime, "weekDay", weekDay));
                odd = true;
            }
            if (!fieldTimes.isEmpty()) {
                outside.add(StandInServer.map("clockinDate", date, "weekDay", weekDay, "clockinTimeList", fieldTimes));
            }
            if (odd) {
                abnormal.add(StandInServer.map("clockinDate", date, "weekDay", weekDay));
            }
        }
        // Counts are sent as strings beside their lists; absences, field days and abnormal days
        // are sent only as lists.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("workDays", String.valueOf(work.size()));
        m.put("lateTimes", String.valueOf(late.size()));
        m.put("beginOff", String.valueOf(early.size()));
        m.put("workOvertimeDays", String.valueOf(overtime.size()));
        m.put("lessPunchDaysNum", String.valueOf(less.size()));
        m.put("workDaysList", work);
        m.put("lateTimesList", late);
        m.put("leaveEarlyList", early);
        m.put("absenceDaysList", absence);
        m.put("lessPunchDaysList", less);
        m.put("workOverTimesList", overtime);
        m.put("workOutsideDays", outside);
        m.put("abnormalDaysList", abnormal);
        return StandInServer.ok("获取成功", StandInServer.map("KqMonthRecord", m));
    }

    /** Stores a member's position report. */
    private Map<String, Object> report(StandInServer.Req r) {
        // Needs only a known job number and a non-empty location; no group is checked.
        if (server.byNum(r.get("jobNum")) == null) {
            return StandInServer.fail("2", "工号不存在");
        }
        if (r.get("clockinLocation").isEmpty()) {
            return StandInServer.fail("2", "未获取到当前位置");
        }
        Record rec = new Record();
        rec.jobNum = r.get("jobNum");
        rec.name = r.get("name");
        rec.clockinDate = r.get("clockinDate");
        rec.clockinTime = r.get("clockinTime");
        rec.clockinLocation = r.get("clockinLocation");
        rec.clockinDeviceNum = r.get("clockinDeviceNum");
        reports.add(rec);
        return StandInServer.ok("位置上报成功");
    }

    /** The emergency clock-in: while the backup flag is on, a member's name and job number with a photo. */
    private Map<String, Object> backup(StandInServer.Req r) {
        Map<String, Object> reply = new LinkedHashMap<>();
        StandInServer.Member m = server.byNum(r.get("jobNum"));
        List<String> photo = r.files.get("clockinPicture");
        // The first failing check wins, in this order: backup flag not "1", unknown job number or
        // wrong name, empty location, no uploaded clockinPicture.
        String error = !"1".equals(server.data.attendanceFlag) ? "应急考勤未开启"
                : m == null || !m.memberName.equals(r.get("name")) ? "姓名与工号不符"
                : r.get("clockinLocation").isEmpty() ? "请获取定位信息"
                : photo == null ? "请进行考勤拍照" : null;
        // Builds its own reply instead of using ok or fail: code 0 with the success message, or 1
        // with the error text.
        reply.put("code", error == null ? 0 : 1);
        reply.put("msg", error == null ? "应急打卡成功" : error);
        if (error == null) {
            Record rec = new Record();
            rec.jobNum = r.get("jobNum");
            rec.name = r.get("name");
            rec.clockinDate = r.get("clockinDate");
            rec.clockinTime = r.get("clockinTime");
            rec.clockinLocation = r.get("clockinLocation");
            rec.clockinDeviceNum = r.get("clockinDeviceNum");
            // Keeps only the first uploaded picture entry.
            rec.clockinPicture = photo.get(0);
            backups.add(rec);
        }
        return reply;
    }

    /**
     * Formats as "yyyy-MM-dd" in the default time zone; rule and statistics compare these strings
     * directly.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(millis);
    }

    /**
     * Text that does not match the pattern becomes an IllegalArgumentException carrying that text,
     * so statistics fails on a malformed month.
     */
    private static java.util.Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
