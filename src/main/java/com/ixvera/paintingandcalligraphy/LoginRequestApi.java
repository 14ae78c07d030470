/*
 * Collects request path constants as static final strings on a subclass of BaseRequestApi, so its
 * inherited members are reachable through this class as well. Each value starts with a slash and
 * holds no host, and they group by first segment such as /user, /sms, /message, /userAddress,
 * /artist, /crafts, /order and /consult. Being compile-time constants, their values are copied
 * into every class that uses them, so changing one needs those callers recompiled.
 */
package com.ixvera.paintingandcalligraphy;

import com.ixvera.paintingandcalligraphy.base.app.BaseRequestApi;

public class LoginRequestApi extends BaseRequestApi {
    // 登录注册
    public static final String URL_LOGIN = "/user/login";

    public static final String URL_WX_LOGIN = "/user/thirdLogin";

    public static final String URL_REGISTER = "/user/register";

    // 获取验证码
    public static final String URL_CODE = "/sms/aliSend";

    /**
     * Same value as URL_CODE; both constants hold /sms/aliSend.
     */
    public static final String URL_ALI_CODE = "/sms/aliSend";

    // 检测验证码
    public static final String URL_CHECK = "/sms/checkSend";

    public static final String URL_LOGIN_CODE = "/user/captchaLogin";

    // 获取实名认证的审核状态
    public static final String URL_REAL_NAME_STATUS = "/userCertification/getAuditStatus";

    /**
     * The status path sits under /userCertification, while info and add sit under
     * /user/userCertification.
     */
    public static final String URL_REAL_NAME_INFO = "/user/userCertification/info";

    public static final String URL_REAL_NAME = "/user/userCertification/add";

    // 获取我的系统消息
    public static final String URL_MY_MESSAGE = "/message/list";

    // 获取系统消息详情
    public static final String URL_MESSAGE_DET = "/message/queryById";

    // 获取各类型系统消息
    public static final String URL_MESSAGE_LIST = "/message/listByType";

    /**
     * /user paths for reading and changing account data; setPayPassword and bindReceivablesInfo
     * further down sit one level deeper, under /user/account.
     */
    public static final String URL_GET_USERINFO = "/user/queryUser";

    public static final String URL_EDIT_USERINFO = "/user/modifyUserInfo";

    public static final String URL_SET_PAY_PASS = "/user/account/setPayPassword";

    public static final String URL_BIND_PHONE = "/user/thirdBindMobile";

    public static final String URL_FORGET_PWD = "/user/forgetPwd";

    public static final String URL_NEED_PAY = "/needPayRecord/getNeedPayInfo";

    public static final String URL_MESSAGE_NOREAD = "/message/unreadCount";

    public static final String URL_MESSAGE_HAS_READ = "/message/read";

    // app 更新接口
    public static final String URL_APP_CODE = "/app/version/queryLastVersion";

    public static final String URL_HOME_BANNER = "/index/bannerList";

    public static final String URL_HOME_ARTIST_LIST = "/index/artistList";

    public static final String URL_HOME_WORK_LIST = "/index/craftsList";

    // 创建订单
    public static final String CREATE_ORDER = "/order/create";

    // 设置默认地址
    public static final String URL_SETTING_DEFAULT = "/userAddress/editDefaultAddress";

    // 获取当前默认地址
    public static final String GET_DEFAULT_ADDRESS = "/userAddress/getDefault";

    // 编辑地址
    public static final String URL_EDIT_ADDRESS = "/userAddress/edit";

    // 地址删除
    public static final String URL_ADREESS_DELETE = "/userAddress/delete";

    // 新增地址
    public static final String URL_ADD_ADDRESS = "/userAddress/add";

    /**
     * The /userAddress group uses add, edit, delete, list, getDefault and editDefaultAddress.
     */
    public static final String URL_ADDRESS_LIST = "/userAddress/list";

    // 获取认证列表
    public static final String URL_VERIFIED_LIST = "/user/retrieveUser";

    /**
     * Apply and applyInfo pairs under /artist; Artist_HOME_INFO further down is also under
     * /artist.
     */
    public static final String URL_APPLY_EXPERTS = "/artist/expertsApply";

    public static final String URL_APPLY_EXPERTS_INFO = "/artist/expertsApplyInfo";

    public static final String URL_APPLY_ARTIST = "/artist/artistApply";

    public static final String URL_APPLY_ARTIST_INFO = "/artist/artistApplyInfo";

    /**
     * /common holds uploadImagesAli here and, further down, scanQrCode and getH5PageUrl.
     */
    public static final String URL_FILE_RELAEASE = "/common/uploadImagesAli";

    public static final String URL_CONFIG = "/config/queryByConfigGroupAndConfigName";

    public static final String URL_WORK_TYPE = "/crafts/getClassify";

    /**
     * step1 and step2 are consecutive /crafts paths used by the next two constants.
     */
    public static final String URL_ADD_CRAFTS = "/crafts/step1";

    public static final String URL_ADD_CRAFTS_IMAGE = "/crafts/step2";

    public static final String URL_ADD_FILING_IMAGE = "/crafts/addFiling";

    /**
     * Identical value to URL_ADD_CRAFTS_IMAGE, /crafts/step2.
     */
    public static final String GET_FILING_IMAGE = "/crafts/step2";

    public static final String GET_FILING_INFO = "/crafts/filingBefore";

    public static final String URL_ADD_FILING_SECOND = "/crafts/confirmFiling";

    public static final String GET_WORK_DETAIL = "/crafts/getCraftsInfo";

    // 获取我的作品
    public static final String MY_WORK = "/crafts/myCrafts";

    public static final String MY_HOLD_WORK = "/crafts/myHold";

    // 编辑保存存证作品
    public static final String URL_MODIFY_FILING_IMAGE = "/crafts/modifyFiling";

    public static final String DELETE_FILING = "/crafts/delFiling";

    public static final String FILING_DETAIL = "/crafts/filingDetails";

    public static final String FILING_WAIT_PAY_DETAIL = "/crafts/filingPayInfo";

    public static final String COMMENT_LIST = "/comment/pageList";

    public static final String ADD_COMMENT = "/comment/release";

    public static final String ADD_LIKE = "/like/handleLike";

    public static final String Artist_HOME_INFO = "/artist/getUserHome";

    /**
     * Payment paths wxPay and aliPay under /order, plus scanQrCode, which differs from
     * GET_SCAN_CODE's /common/scanQrCode.
     */
    public static final String WECHAT_PAY = "/order/wxPay";

    public static final String SCAN_CODE = "/order/scanQrCode";

    public static final String ALI_PAY = "/order/aliPay";

    public static final String CONSULT_ADD = "/consult/add";

    // 我的存证
    public static final String MY_FILING = "/crafts/myFiling";

    /**
     * Filing, identify and transfer each have their own aliPay and wxPay paths, under /crafts,
     * /crafts/identifyRecord and /crafts/changeRecord.
     */
    public static final String FILING_ALI_PAY = "/crafts/filingAliPay";

    public static final String FILING_WECHAT_PAY = "/crafts/filingWxPay";

    /**
     * The /crafts/changeRecord paths cover listing, applying, deleting, paying and auditing.
     */
    public static final String TRANSFER_LIST = "/crafts/changeRecord/changeSingle";

    public static final String APPLY_TRANSFER_LIST = "/crafts/changeRecord/changeApply";

    public static final String MY_TRANSFER_LIST = "/crafts/changeRecord/myChange";

    public static final String DELETE_TRANSFER_LIST = "/crafts/changeRecord/del";

    public static final String IDENTIFY_ALI_PAY = "/crafts/identifyRecord/aliPay";

    public static final String IDENTIFY_WECHAT_PAY = "/crafts/identifyRecord/wxPay";

    public static final String TRANSFER_ALI_PAY = "/crafts/changeRecord/aliPay";

    public static final String TRANSFER_WECHAT_PAY = "/crafts/changeRecord/wxPay";

    public static final String TRANSFER_WAIT_PAY_DETAIL = "/crafts/changeRecord/changePayInfo";

    public static final String APPROVAL_TRANSFER = "/crafts/changeRecord/audit";

    /**
     * /consult has add, list and readRecord across this class.
     */
    public static final String MY_CONSULT_LIST = "/consult/list";

    public static final String MY_CONSULT_READ = "/consult/readRecord";

    /**
     * Two /newest paths under different prefixes, /vip/vipCard and /fiche.
     */
    public static final String MEMBER_BUY_INFO = "/vip/vipCard/newest";

    public static final String AUTH_BUY_INFO = "/fiche/newest";

    /**
     * Audit paths directly under /crafts, separate from the /crafts/changeRecord/audit path in
     * APPROVAL_TRANSFER.
     */
    public static final String AGREE_FILING = "/crafts/audit";

    public static final String DELETE_APPLY_FILING = "/crafts/auditDel";

    public static final String GET_SCAN_CODE = "/common/scanQrCode";

    public static final String CONSUME_RECORD = "/consume/consumeRecord/list";

    public static final String MY_SHARE_URL = "/common/getH5PageUrl";

    public static final String FILING_IDENTUFY_PAY_DETAIL = "/crafts/identifyRecord/identifyPayInfo";

    public static final String IDENTIFY_RECORD_ADD = "/crafts/identifyRecord/add";

    public static final String URL_BIND_RECEIVE = "/user/account/bindReceivablesInfo";

    /**
     * Sits directly under /crafts, next to the identifyRecord paths above.
     */
    public static final String GET_FILING_RECORD = "/crafts/getFilingInIdentify";
}
