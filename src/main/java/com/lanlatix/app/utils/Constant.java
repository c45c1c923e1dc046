/*
 * Holds the app's shared constants: HTTP method names, small numbers as int and String, and key
 * strings grouped into nested classes named after the screen or feature that uses them. The
 * constants are compile-time values, so they are inlined where they are used. Changing a string
 * here changes the key that both the writing side and the reading side use.
 */
package com.lanlatix.app.utils;

/**
 * @Describe:常量类
 */

public class Constant {

    /**
     * Upper-case HTTP method names, compared as plain strings.
     */
    public static final String POST = "POST";
    public static final String GET  = "GET";
    public static final int FILE = 200000;
    public static final long NO_CLICK = 500;
    public static final int INT_ZERO = 0;
    public static final int INT_ONE = 1;
    public static final int INT_TWO = 2;
    public static final int INT_THREE = 3;
    public static final int INT_FOUR = 4;


    /**
     * String forms of small numbers, for comparison with text values such as status fields.
     */
    public static final String STRING_ZERO = "0";
    public static final String STRING_ONE = "1";
    public static final String STRING_TWO = "2";
    public static final String STRING_THREE = "3";
    public static final String STRING_FOUR = "4";
    public static final String STRING_SEVEN = "7";
    public static final String STRING_MINUS = "-1";

    public static final int INT_NINETY = 99;
    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0;

    public static final int KEY_NUMBER_TEXT_SIZE = 255;
    public static final int KEY_NUMBER_TEXT_COMMENT_SIZE = 100;
    public static final int KEY_NUMBER_NINE = 9;
    public static final int KEY_NUMBER_TEN = 10;
    public static final int INT_SEVEN_TEEN = 17;
    public static final int INT_EIGHTEEN = 18;


    /**
     * Not final, unlike the rest, so any code can reassign it and the change is seen by every
     * reader; the default is 2000.
     */
    public static long EXIT_TIME = 2000;

    /**
     * The nested groups are inner, non-static classes, but Java allows constant static final
     * fields in them, so they are read as Constant.User.TOKEN and the like without any instance.
     */
    public class QiNiu{
        public static final String QINIU_ACCESSKEY = "YOUR_QINIU_ACCESS_KEY";
        public static final String QINIU_SECRETKEY = "YOUR_QINIU_SECRET_KEY";
    }

    public class User{
        public static final String TOKEN = "Token_Exception";
        public static final String LOGIN = "login";
    }

    public class Sdk{
        /**
         * Android API levels: 11 is HONEYCOMB and 19 is KITKAT, matching Build.VERSION_CODES.
         */
        public static final int HONEYCOMB = 11;
        public static final int KITKAT = 19;
    }

    public class SpUtils{
        public static final String USER = "user";
        public static final String CURRENT_TIME = "currentTime";
        public static final String MAIN = "main";
        public static final String CITY = "city";

    }

    /**
     * Apart from KEY, these are label strings for device properties such as Android ID, MAC
     * address, version and manufacturer.
     */
    public class CrashReport {
        public static final String KEY = "YOUR_CRASH_REPORT_APP_ID";
        public static final String ANDOIRD_ID = "AndroidId";
        public static final String MAC_ADDRESS = "MacAddress";
        public static final String VERSION_NAME = "VersionName";
        public static final String VERSION_CODE = "VersionCode";
        public static final String VERSION_SDK = "VersionSDK";
        public static final String MANU_FACTURER = "Manufacturer";
    }

    public class GoodsType {
        public static final String GOODS_TYPE_NAME = "typeName";
        public static final String GOODS_TYPE_ID = "type";
    }

    public class GoodsDetails {
        /**
         * "goodId" differs from CommentList.GOODS_ID ("goods_id"), so a value stored under one key
         * is not found under the other.
         */
        public static final String GOODS_ID = "goodId";
    }
    public class Rx {
        public static final String LCATION_RESULT = "onLocationResult";
    }
    public class UserInfo {
        public static final String UPDATE_INFO = "user_info";
    }
    public class ApplyFreeDeposit {
        public static final String CREDIT_MODEL = "credit_model";
    }

    public class SubmitOrder {
        public static final String PAY_SUCCESS = "pay_notifucation";
        public static final String PAY_CANCEL = "pay_cancel";
        public static final String PAY_FAIL = "pay_fail";
        public static final String CART_INFO_ID = "cart_info_id";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String SUBMIT_ORDER = "submit_order";
        public static final String SELETOR_USER_ADDRESS ="seletor_user_address";
        public static final String DELETE_USER_ADDRESS ="delete_user_address";
        public static final String SHOPING_TYPE ="shopingType";
    }

    public class AddUserAddress {
        public static final String TYPE = "type";
        public static final String ADDRESS_MODEL = "address_model";
    }

    public class SupplierDetails {
        public static final String SUPPLIER_ID = "supplier_id";
    }

    public class Jpush {
        /**
         * The values overlap with the action codes: DELAY_SET_MOBILE_NUMBER_ACTION equals
         * ACTION_SET (2) and DELAY_SEND_ACTION equals ACTION_ADD (1), so code that switches over
         * both sets cannot tell them apart.
         */
        public static final int DELAY_SET_MOBILE_NUMBER_ACTION = 2;
        public static final int ACTION_ADD = 1;
        public static final int ACTION_SET = 2;
        public static final int ACTION_DELETE = 3;
        public static final int ACTION_CLEAN = 4;
        public static final int ACTION_GET = 5;
        public static final int ACTION_CHECK = 6;
        public static final int DELAY_SEND_ACTION = 1;
    }

    public class OrderDetails {
        /**
         * "order_id" is also the value in EvaluateOrder, OrderRelet, OrderPay, OrderPayComplete
         * and ReturnGoods, so any of these constants reads a value stored under another.
         */
        public static final String ORDER_ID = "order_id";
        /**
         * Refund status codes run from 0 to 3.
         */
        public static final int REFUND_STATUS_ZERO = 0;
        public static final int REFUND_STATUS_ONE = 1;
        public static final int REFUND_STATUS_TWO = 2;
        public static final int REFUND_STATUS_THREE = 3;

    }

    public class RefundInfo {
        public static final String REFUND_GOODS_INFO = "refund_goods_info";
    }

    public class MessageList {
        public static final String MESSAGE_TYPE = "message_type";
        public static final String REFRESH_LIST = "refersh_list";
    }

    public class EvaluateOrder {
        public static final String ORDER_INFO = "goods_info_list";
        public static final String ORDER_ID = "order_id";
        public static final String GOODS_INFO = "goods_info";
    }

    public class Main {
        public static final String SELETOR_HOME = "seletor_home";
        public static final String SELETOR_CLASSIFY = "seletor_classify";
        public static final String SELETOR_SHOP_CART = "seletor_shop_cart";
        public static final String DELETE_SHOP_CART = "delete_shop_cart";
    }

    public class CommentList {
        public static final String GOODS_ID = "goods_id";
    }

    public class Banner {
        /**
         * Both routes share the "route:" prefix, and matching against them is by exact string.
         */
        public static final String ROUTE_WALLET = "route:mywallet";
        public static final String ROUTE_LINE = "route:myline";
    }

    public class GoodsSearch {
        public static final String GOODS_NAME = "goods_name";
    }

    public class SupplierSearch {
        public static final String SUPPLIER_NAME = "supplier_name";
    }

    public class CreateInvoice {
        public static final String INVOICE_TYPE = "invoice_type";
        public static final String INTEGER_LIST = "integer_list";
        public static final String RX_BUS_REFRESH = "invoice_refresh";
        public static final String INVOICE_RECORD_DETAILS = "invoice_record_details";
    }

    public class InvoiceRecordDetails {
        public static final String INVOICE_ID = "invoice_id";
    }

    public class SelectCoupon {
        public static final String TOTAL_RENT = "total_rent";
        public static final String COUPON_ID = "coupon_id";
        public static final String RX_COUPON_ID = "select_coupon_id";
    }

    public class OrderRelet {
        public static final String ORDER_ID = "order_id";
    }

    public class OrderPay {
        public static final String ORDER_NUMBER = "order_number";
        public static final String AMOUNT = "amount";
        public static final String ORDER_ID = "order_id";
    }

    public class OrderPayComplete {
        public static final String ORDER_ID = "order_id";
        public static final String PAY_METHOD = "pay_method";
        public static final String AMOUNT = "amount";
    }

    public class PlazaDetails {
        /**
         * "release_id" also appears in PlazaComment, Report and DemandDetails; these keys are
         * interchangeable because the strings are equal.
         */
        public static final String RELEASE_ID = "release_id";
        public static final String REFRESH_PRAISE = "refresh_praise";
    }

    public class PlazaComment {
        public static final String RELEASE_TYPE = "release_type";
        public static final String RELEASE_ID = "release_id";
        public static final String COMMENT_TYPE = "comment_type";
        public static final String TO_USER_ID = "to_user_id";
        public static final String AUTO_REFRESH = "auto_refresh";
    }

    public class Report {
        public static final String RELEASE_ID = "release_id";
        /**
         * Report reasons are numbered 1 to 6, and 0 is not used.
         */
        public static final int TYPE_AD = 1;
        public static final int TYPE_EROTICISM = 2;
        public static final int TYPE_DECEIVE_PRAISE = 3;
        public static final int TYPE_HARMFUL = 4;
        public static final int TYPE_COPY = 5;
        public static final int TYPE_OTHER = 6;
    }

    public class BitmapOptionUtils {
        public static final int LIMIT = 1000000;
    }

    public class MyReceiver {
        public static final String ID = "id";
    }

    public class IncreaseAmount {
        public static final String IDPHTOT_STATUS = "idphoto_status";
        public static final String DGPHTOT_STATUS = "dgphoto_status";
        public static final String DLPHTOT_STATUS = "dlphoto_status";
        public static final String JOBINFO_STATUS = "jobinfo_status";
    }
    public class DemandDetails {
        public static final String RELEASE_ID = "release_id";
    }
    public class OrganizationDetails {
        public static final String ORGANIZATION_ID = "organization_id";
    }
    public class SettingPhone {
        public static final String MOBILE = "mobile";
    }

    public class EducationDetails {
        public static final String EDUCATION_ID = "education_id";
    }
    public class Web {
        public static final String URL = "url";
        public static final String TITLE = "title";
        public static final String IS_SHARE = "is_share";
        public static final String IS_BACK = "is_back";
        /**
         * Ends in "id=" so an identifier is appended directly to form the route fragment.
         */
        public static final String EDUCATION = "#/education?id=";
        public static final String CONTENT = "content";
        public static final String COVER = "cover";
    }
    public class Order {
        public static final String INDEX = "selected_index";
        public static final String REFRESH = "order_refresh";
    }

    public class ReturnGoods {
        public static final String ORDER_ID = "order_id";
    }

    public class UserAgreement {
        public static final String USER_AGREEMENT = "user_agreement";
        public static final String DOC_KEY = "doc_key";

    }

    public class Youtube {
        public static final String APP_KEY = "YOUR_YOUTUBE_API_KEY";

    }
}
