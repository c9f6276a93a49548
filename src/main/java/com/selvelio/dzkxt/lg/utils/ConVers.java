/*
 * Holds the app's URL and key constants in static fields. Every mutable URL field is computed by
 * setBaseUrl, which the static initializer calls once when the class loads, so those fields are
 * non-null on first read. Calling setBaseUrl again overwrites all of them together. The final path
 * constants are never derived: callers join them to a base, and because baseHttp never ends in a
 * slash while each path starts with one, the join yields exactly one slash.
 */
package com.selvelio.dzkxt.lg.utils;

/**
 * 常量：服务器地址、接口路径、偏好设置的键和页面间传递的标记。
 *
 * 所有地址都由一个设置 {@link #baseHttp} 得出（结尾不带 "/"，图片等相对路径以 baseHttp + "/" + path 拼接）。
 * 运行或测试时用 {@link #setBaseUrl(String)} 指向别的服务器，例如 setBaseUrl("http://127.0.0.1:18080")，
 * 它会重新计算下面所有由 baseHttp 得出的地址。
 */
public class ConVers {

    /** 服务器根地址（唯一的地址设置），不以 "/" 结尾 */
    public static String baseHttp;
    /** 首页轮播、通知、企业新闻所在的服务器，等于 baseHttp */
    public static String baseHttps;
    /** 党建网页所在的服务器，等于 baseHttp */
    public static String baseHttpDangJian;
    /** 考勤服务器，等于 baseHttp，后接 "/MobileAttendance/..." 路径 */
    public static String baseHttpKaoqin;
    /** 备用考勤服务器，以 "/" 结尾，后接 "MobileAttendance/..." */
    public static String baseHttpKaoqinSpare;
    /** 首页轮播、通知和新闻图片的前缀，以 "/" 结尾，后接图片名 */
    public static String banner;

    // ---- 完整地址（调用处不再拼接 baseHttp），由 setBaseUrl 计算，路径为 "/app/" + 常量名 ----
    public static String agreeJoinNotify;
    public static String collectLearnResource;
    public static String commentLearnResource;
    public static String commentLearnTrends;
    public static String commitReport;
    public static String continueApply;
    public static String deleteLearnTrends;
    public static String getBranchInfo;
    public static String getBranchMemberList;
    public static String getCommentListByYear;
    public static String getCommentYear;
    public static String getExamineRule;
    public static String getFeedbackList;
    public static String getLatestPictureByType;
    public static String getLearnResourceList;
    public static String getMemberInformation;
    public static String getMemberList;
    public static String getMyCollectLearnResource;
    public static String getMyIntegralCount;
    public static String getMyIntegralRecord;
    public static String getMyJoinNotifyList;
    public static String getMyReportList;
    public static String getMySelfEvaluate;
    public static String getNotifyListAndDetails;
    public static String getOpinionList;
    public static String getOrganizationMsg;
    public static String getPaperList;
    public static String getPersonDetails;
    public static String getResourceList;
    public static String getTestResult;
    public static String joinApply;
    public static String judgeCanEvaluateBoth;
    public static String likeLearnTrends;
    public static String lookUpLearnTrends;
    public static String scoreIntegral;
    public static String submitEvaluateSelf;
    public static String submitFacePhoto;
    public static String submitFeedback;
    public static String submitTestResult;
    public static String unCollectLearnResource;
    /**
     * Unlike the final constants below, these values change when setBaseUrl runs again, so code
     * that copied one earlier keeps pointing at the old root.
     */
    public static String yearEvaluateBoth;

    // ---- 接口路径，调用处拼在 baseHttp / baseHttps / baseHttpKaoqin 之后 ----
    public static final String FoodAuth = "/app/FoodAuth";
    /**
     * Relative paths. With a root R, baseHttp + login gives R + "/app/login". Gluing one onto
     * baseHttpKaoqinSpare instead would produce a doubled slash, because that base already ends in
     * one.
     */
    public static final String SuperBankCode = "/app/SuperBankCode";
    public static final String UpdateVersion = "/app/UpdateVersion";
    public static final String cancelAccredit = "/app/cancelAccredit";
    public static final String changePhoneNumber = "/app/changePhoneNumber";
    public static final String commentFriendCircle = "/app/commentFriendCircle";
    public static final String deleteFriendCircle = "/app/deleteFriendCircle";
    public static final String findBindCardState = "/app/findBindCardState";
    public static final String findByWalllet = "/app/findByWalllet";
    public static final String getBooleanCode = "/app/getBooleanCode";
    public static final String getCodeNew = "/app/getCodeNew";
    public static final String getHCCardBalanceByPersonalID = "/app/getHCCardBalanceByPersonalID";
    public static final String getHCConsumeExchangeDetails = "/app/getHCConsumeExchangeDetails";
    public static final String getMoneyCalender = "/app/getMoneyCalender";
    public static final String getOneCardHistory = "/app/getOneCardHistory";
    public static final String getPackageBalance = "/app/getPackageBalance";
    public static final String getRealMoney = "/app/getRealMoney";
    public static final String getServiceTime = "/app/getServiceTime";
    public static final String getTwoHistory = "/app/getTwoHistory";
    public static final String getUserInfoByMealChange = "/app/getUserInfoByMealChange";
    public static final String getWashMachineName = "/app/getWashMachineName";
    public static final String getXLSRecord = "/app/getXLSRecord";
    public static final String likeFriendCircle = "/app/likeFriendCircle";
    public static final String login = "/app/login";
    public static final String loginByMsg = "/app/loginByMsg";
    public static final String mealSupplementExchange = "/app/mealSupplementExchange";
    public static final String payCode = "/app/payCode";
    public static final String payWashMachine = "/app/payWashMachine";
    public static final String publishFriendCircle = "/app/publishFriendCircle";
    public static final String publishLearnTrends = "/app/publishLearnTrends";
    public static final String reChange = "/app/reChange";
    public static final String register = "/app/register";
    public static final String selfMsg = "/app/selfMsg";
    public static final String setPayPass = "/app/setPayPass";
    public static final String showFriendCircleContent = "/app/showFriendCircleContent";
    public static final String spendCalender = "/app/spendCalender";
    public static final String submitOpinion = "/app/submitOpinion";
    public static final String toAccredit = "/app/toAccredit";
    public static final String updateLoginPass = "/app/updateLoginPass";
    public static final String updatePassForget = "/app/updatePassForget";
    public static final String updatePayPass = "/app/updatePayPass";
    public static final String uploadHeadPicture = "/app/uploadHeadPicture";
    public static final String vertifyPayPassCode = "/app/vertifyPayPassCode";
    /**
     * The MobileAttendance paths are joined to baseHttpKaoqin. That field equals baseHttp, so they
     * reach the same root as the app paths.
     */
    public static final String attendanceUrl = "/MobileAttendance/attendanceUrl";
    public static final String getAttendanceRule = "/MobileAttendance/getAttendanceRule";
    public static final String monthlyAttendanceStatisticsNew = "/MobileAttendance/monthlyAttendanceStatisticsNew";
    public static final String punchClockForLocationReporting = "/MobileAttendance/punchClockForLocationReporting";
    /**
     * These three are paired with baseHttps; since it also equals baseHttp, they resolve to the
     * same root as well.
     */
    public static final String enterpriceNews = "/app/enterpriceNews";
    public static final String mainBannerUrl = "/app/mainBannerUrl";
    public static final String mainNotifyUrl = "/app/mainNotifyUrl";

    // ---- 偏好设置的键 ----
    public static final String IS_FIRST_LOGIN = "IS_FIRST_LOGIN";
    public static final String IS_CHECK = "IS_CHECK";
    public static final String IS_READ = "IS_READ";
    /**
     * The stored key is the lowercase literal, not the constant's name, so anything reading saved
     * preferences directly must use that literal.
     */
    public static final String AUTHORIZATION = "authorization";
    /** 各页引导图已显示过的版本号（int） */
    public static final String firstpage = "firstpage";
    /**
     * Like firstpage, these keys hold an int version per guide page.
     */
    public static final String secondpage = "secondpage";
    public static final String fourpage = "fourpage";

    // ---- Intent 的键和页面标记 ----
    /** 党员ID，AnswerResultActivity 按字面 "memberId" 读取 */
    public static final String MEMBERID = "memberId";
    /**
     * The key is the literal string, so readers that use the literal instead of this constant keep
     * working only while the value stays unchanged.
     */
    public static final String PAPERID = "paperId";
    /** InAndOutActivity 的 strFlag：入账记录 / 消费记录 */
    public static final String IMG1 = "IMG1";
    public static final String IMG2 = "IMG2";
    /** UnApproveDialog 的类型：实名认证 / 餐卡授权 */
    public static final String AUTHEN = "AUTHEN";
    public static final String FOODAUTHEN = "FOODAUTHEN";

    // ---- 密钥 ----
    /** 参数加密（EnDEcryPtionUtil）的 DES 密钥，取前 8 字节 */
    public static final String desKey = "onecard8";
    /** 钱包接口签名（SignUtils）用的密钥 */
    public static final String publicKey = "onecard-sign-key";

    static {
        // Runs once at class load, before any other static member is read, so the derived URLs
        // start out filled from this default; a later setBaseUrl call replaces them all.
        setBaseUrl("http://127.0.0.1:8080");
    }

    /**
     * 设置服务器根地址并重新计算所有由它得出的地址；结尾的 "/" 会被去掉。
     */
    public static void setBaseUrl(String url) {
        // Removes every trailing slash, not just one, so "R//" becomes "R". url must be non-null,
        // because endsWith on null throws NullPointerException.
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        baseHttp = url;
        // baseHttps, baseHttpDangJian and baseHttpKaoqin are separate fields that hold the same
        // string. Pointing one service elsewhere means assigning that field after setBaseUrl, and
        // the next setBaseUrl call resets it.
        baseHttps = url;
        baseHttpDangJian = url;
        baseHttpKaoqin = url;
        // Example: setBaseUrl("R/") leaves baseHttp as "R", baseHttpKaoqinSpare as "R/" and banner
        // as "R/upload/".
        baseHttpKaoqinSpare = url + "/";
        banner = url + "/upload/";
        // Each full URL is the root plus "/app/" plus the field's name. A field added to the block
        // above must get a line here too, since this is the only place any of them is assigned.
        agreeJoinNotify = url + "/app/agreeJoinNotify";
        collectLearnResource = url + "/app/collectLearnResource";
        commentLearnResource = url + "/app/commentLearnResource";
        commentLearnTrends = url + "/app/commentLearnTrends";
        commitReport = url + "/app/commitReport";
        continueApply = url + "/app/continueApply";
        deleteLearnTrends = url + "/app/deleteLearnTrends";
        getBranchInfo = url + "/app/getBranchInfo";
        getBranchMemberList = url + "/app/getBranchMemberList";
        getCommentListByYear = url + "/app/getCommentListByYear";
        getCommentYear = url + "/app/getCommentYear";
        getExamineRule = url + "/app/getExamineRule";
        getFeedbackList = url + "/app/getFeedbackList";
        getLatestPictureByType = url + "/app/getLatestPictureByType";
        getLearnResourceList = url + "/app/getLearnResourceList";
        getMemberInformation = url + "/app/getMemberInformation";
        getMemberList = url + "/app/getMemberList";
        getMyCollectLearnResource = url + "/app/getMyCollectLearnResource";
        getMyIntegralCount = url + "/app/getMyIntegralCount";
        getMyIntegralRecord = url + "/app/getMyIntegralRecord";
        getMyJoinNotifyList = url + "/app/getMyJoinNotifyList";
        getMyReportList = url + "/app/getMyReportList";
        getMySelfEvaluate = url + "/app/getMySelfEvaluate";
        getNotifyListAndDetails = url + "/app/getNotifyListAndDetails";
        getOpinionList = url + "/app/getOpinionList";
        getOrganizationMsg = url + "/app/getOrganizationMsg";
        getPaperList = url + "/app/getPaperList";
        getPersonDetails = url + "/app/getPersonDetails";
        getResourceList = url + "/app/getResourceList";
        getTestResult = url + "/app/getTestResult";
        joinApply = url + "/app/joinApply";
        judgeCanEvaluateBoth = url + "/app/judgeCanEvaluateBoth";
        likeLearnTrends = url + "/app/likeLearnTrends";
        lookUpLearnTrends = url + "/app/lookUpLearnTrends";
        scoreIntegral = url + "/app/scoreIntegral";
        submitEvaluateSelf = url + "/app/submitEvaluateSelf";
        submitFacePhoto = url + "/app/submitFacePhoto";
        submitFeedback = url + "/app/submitFeedback";
        submitTestResult = url + "/app/submitTestResult";
        unCollectLearnResource = url + "/app/unCollectLearnResource";
        yearEvaluateBoth = url + "/app/yearEvaluateBoth";
    }
}
