/*
 * Declares the client's HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations: each method maps one server path to a request and exposes the reply as an RxJava 1
 * Observable. Nearly every reply is parsed into BaseResult wrapping a model, a list or a PageBean
 * page; getindexGoods alone returns its model unwrapped. The interface holds no state, so the
 * caller passes session values such as user_id and mobile_token on each call that needs them. Some
 * paths are declared by more than one method, such as goodslist, updateInfo, cancelFavorite,
 * cityList, category and createUserRelease, and each of those methods sends a different set of
 * fields or parses a different result type.
 */
package com.lanlatix.app.interfaces;

import com.callezo.framework.base.PageBean;
import com.lanlatix.app.base.BaseResult;
import com.lanlatix.app.model.AboutModel;
import com.lanlatix.app.model.AccountModel;
import com.lanlatix.app.model.BannerPicMainBean;
import com.lanlatix.app.model.CategoryBean;
import com.lanlatix.app.model.CommentModel;
import com.lanlatix.app.model.CouponModel;
import com.lanlatix.app.model.CreateReletOrderModel;
import com.lanlatix.app.model.CreditModel;
import com.lanlatix.app.model.CustomerServicesBean;
import com.lanlatix.app.model.DemandDetailsModel;
import com.lanlatix.app.model.DemandLabelModel;
import com.lanlatix.app.model.DiscountedPricelistBean;
import com.lanlatix.app.model.DynamicModel;
import com.lanlatix.app.model.EducationModel;
import com.lanlatix.app.model.GetPriceBean;
import com.lanlatix.app.model.GoodDetailsBean;
import com.lanlatix.app.model.GoodListBean;
import com.lanlatix.app.model.GoodsBean;
import com.lanlatix.app.model.GoodsCategoryBean;
import com.lanlatix.app.model.GoodsCommentModel;
import com.lanlatix.app.model.GoodsRecommendBean;
import com.lanlatix.app.model.HistorySearchBean;
import com.lanlatix.app.model.HomeModel;
import com.lanlatix.app.model.HotGoodsBean;
import com.lanlatix.app.model.HotSearchBean;
import com.lanlatix.app.model.IdentityResultModel;
import com.lanlatix.app.model.IdentityServiceModel;
import com.lanlatix.app.model.InviteRecordModel;
import com.lanlatix.app.model.InvoiceRecordDetailsModel;
import com.lanlatix.app.model.InvoiceRecordModel;
import com.lanlatix.app.model.MessageListModel;
import com.lanlatix.app.model.MessageTypeUnreadCountModel;
import com.lanlatix.app.model.OrderInfoModel;
import com.lanlatix.app.model.OrderReletModel;
import com.lanlatix.app.model.OrganizationModel;
import com.lanlatix.app.model.OtherGoodsBean;
import com.lanlatix.app.model.PlazaDetailsModel;
import com.lanlatix.app.model.ShareModel;
import com.lanlatix.app.model.ShopCartModel;
import com.lanlatix.app.model.ShopCartNumModel;
import com.lanlatix.app.model.SupplierListModel;
import com.lanlatix.app.model.SupplierModel;
import com.lanlatix.app.model.UserAddressModel;
import com.lanlatix.app.model.UserInvoiceModel;
import com.lanlatix.app.model.VersionModel;
import com.lanlatix.app.ui.common.bean.CityBean;
import com.lanlatix.app.ui.common.bean.DocumentBean;
import com.lanlatix.app.ui.common.bean.UploadFileBean;
import com.lanlatix.app.ui.consumer.bean.ConOrderListBean;
import com.lanlatix.app.ui.deposit.bean.CertInitBean;
import com.lanlatix.app.ui.mine.bean.MyCollectBean;
import com.lanlatix.app.ui.mine.bean.MyWalletBean;
import com.lanlatix.app.ui.mine.bean.RechargeActivityBean;
import com.lanlatix.app.ui.mine.bean.UserInfoBean;
import com.lanlatix.app.ui.mine.bean.WalletBillBean;
import com.lanlatix.app.ui.shopcar.bean.AlipayBean;
import com.lanlatix.app.ui.shopcar.bean.GetBalanceGoodsBean;
import com.lanlatix.app.ui.shopcar.bean.ToSubmitOrderBean;
import com.lanlatix.app.ui.shopcar.bean.UpdataPriceBean;
import com.lanlatix.app.ui.shopcar.bean.WeixinPrePayBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface MainService {

    /**
     * 首页
     * message.data.banner 轮播图
     * message.data.category 分类集合
     * message.data.brand 品牌集合
     * message.data.recommend 推荐集合
     * message.data.cart 购物车数量
     */
    @FormUrlEncoded
    @POST("homeData")
    Observable<BaseResult<HomeModel>> getHomeData(@Field("platform") int platform,
                                                         @Field("position") int position,
                                                         @Field("city_id") String city_id);

    /**
     * 公共 轮播
     */
    @GET("banner")
    Observable<BaseResult<List<BannerPicMainBean>>> getBanner(@Query("platform") int platform,
                                                @Query("position") int position);

    /**
     * 发送短信
     * message.info 成功发送信息
     */
    @FormUrlEncoded
    @POST("getMobileVerifyCode")
    Observable<BaseResult<Object>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * 登录 注册
     */
    @FormUrlEncoded
    @POST("publicUserLogin")
    Observable<BaseResult<AccountModel>> publicUserLogin(@FieldMap Map<String,String> param);


    /**
     * 获取客服信息
     */
    @FormUrlEncoded
    @POST("aboutUs")
    Observable<BaseResult<AboutModel>> getCustomeServicesMobile(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 指定 分类 的 商品 列表
     *
     * message.data.current_page 当前页码
     * message.data.data 商品列表
     * message.data.total 商品总数量
     * message.data.per_page 每页显示数量
     * message.data.last_page 总页数
     */
    @FormUrlEncoded
    @POST("goodslist")
    Observable<BaseResult<GoodListBean>> getGoodsTypeList(@Field("city_id") String city,
                                                                 @Field("category_id") int categoryId,
                                                                 @Field("page") int page);

    /**
     * 指定 品牌 的 商品 列表
     *
     * message.data.current_page 当前页码
     * message.data.data 商品列表
     * message.data.total 商品总数量
     * message.data.per_page 每页显示数量
     * message.data.last_page 总页数
     */
    @FormUrlEncoded
    @POST("goodslist")
    Observable<BaseResult<PageBean<GoodsBean>>> getSupplierGoodsList(@FieldMap Map<String, String> param);
    /**
     * 指定 城市 商家 列表
     */
    @FormUrlEncoded
    @POST("getSupplierList")
    Observable<BaseResult<PageBean<SupplierListModel>>> getCityShopList(@Field("city_id") String city_id,
                                                           @Field("page") String page);

    /**
     * 商品评论列表
     */
    @FormUrlEncoded
    @POST("goodsCommentList")
    Observable<BaseResult<GoodsCommentModel>> goodsCommentList(@Field("goods_id") String goods_id,
                                                     @Field("page") int page);

    /**
     * 企业详情
     *
     * message.data.ower_info 角色
     * message.data.shop_info 商家
     * message.data.goods_info 商品集合
     */
    @FormUrlEncoded
    @POST("supplierDetails")
    Observable<BaseResult<SupplierModel>> getSupplierInfo(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("supplier_id") String supplier_id
    );

    /**
     * 品牌推荐商品列表
     */
    @FormUrlEncoded
    @POST("getBrandRecommendGoodsList")
    Observable<BaseResult<GoodListBean>> getBrandRecommendGoodsList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id,
            @Field("page") int page
    );

    /**
     * 提交订单页面
     * message.data.address_id 地址id
     * message.data.address_info 地址
     * message.data.goods 商品信息
     * message.data.total_price 总价
     * message.data.rent_time 租赁时间
     * message.data.express_price 快递单价
     * message.data.shipping_type 快递方式
     * message.data.rent_time 租借时间
     */
    @FormUrlEncoded
    @POST("tosubmitOrder")
    Observable<BaseResult<ToSubmitOrderBean>> submitOrder(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("cart_info_id[]") List<String> cartInfoId,
            @Field("time_start") String timeStart,
            @Field("time_end") String timeEnd,
            @Field("address_id") String address_id,
            @Field("shipping_type") String shipping_type,
            @Field("message") String message,
            @Field("source") int source,
            @Field("coupon_id") int coupon_id
    );

    /**
     * 余额支付
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("payByWallet")
    Observable<BaseResult<Object>> walletPay(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String orderno,
            @Field("pay_password") String pay_password
    );

    /**
    * 支付宝支付接口
    *message.request
     */
    @FormUrlEncoded
    @POST("alipayApp")
    Observable<BaseResult<AlipayBean>> alipay(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String orderId
            );

    /**
     * 微信APP支付接口
     * message.requests 微信支付参数
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("weixinpay")
    Observable<BaseResult<WeixinPrePayBean>> wxPay(
            @Field("order_id") String orderId
    );

    /**
     * 完善信息
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("improve")
    Observable<BaseResult<Object>> improve(
            @FieldMap Map<String,String> param
            );

    /**
     * 添加收获地址
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("addAddress")
    Observable<BaseResult<Object>> address(
            @FieldMap Map<String,String> map
    );

    /**
     * 修改收货地址
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("compileAddress")
    Observable<BaseResult<Object>> updateAddress(
            @FieldMap Map<String,String> map
    );

    /**
     * 购物车数量
     * message.data 购物车数量
     */
    @FormUrlEncoded
    @POST("getShoppingCartNum")
    Observable<BaseResult<ShopCartNumModel>> getShoppingCartNum(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 购物车列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getShopCartList")
    Observable<BaseResult<ShopCartModel>> shoppingCart(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 删除购物车
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("deleteCartGoods")
    Observable<BaseResult<Object>> deleteCart(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("cart_info_id[]") List<String> idList
    );

    /**
     * 修改购物车数量
     */
    @FormUrlEncoded
    @POST("updateShopCartNum")
    Observable<BaseResult<Object>> updateCartNum(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("config_id") String config_id,
            @Field("num") String num
    );

    /**
     * 设置默认地址
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("setDefaultAddress")
    Observable<BaseResult<Object>> setDefaultAddress(
            @FieldMap Map<String,String> map
    );

    /**
     * 删除收藏
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("cancelFavorite")
    Observable<BaseResult<Object>> goodsRemoveFavorite(
        @Field("user_id") String user_id,
        @Field("mobile_token") String mobile_token,
        @Field("favor_type") String favor_type,
        @Field("favor_id") String favor_id
    );

    /**
     * 删除收藏
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("cancelFavorite")
    Observable<BaseResult<Object>> deleteCollect(
        @Field("user_id") String user_id,
        @Field("mobile_token") String mobile_token,
        @Field("favor_type") String favor_type,
        @Field("favor_id") String favor_id
    );

    /**
     * 添加收藏
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("newFavorite")
    Observable<BaseResult<Object>> goodsAddFavirute(
        @Field("user_id") String user_id,
        @Field("mobile_token") String mobile_token,
        @Field("favor_type") String favor_type,
        @Field("favor_id") String favor_id
    );

    /**
     * 添加购物车
     * message.info  购物车数量
     */
    @FormUrlEncoded
    @POST("addShopCartNum")
    Observable<BaseResult<String>> goodsAddshoppingCart(
            @FieldMap Map<String,String> map
    );


    /**
     * 发送反馈
     * message.info
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<BaseResult<Object>> submitFeedback(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("content") String content
    );

    /**
     * 修改昵称
     * message.info
     */
    @FormUrlEncoded
    @POST("updateInfo")
    Observable<BaseResult<Object>> updateNickname(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("nickname") String nickname
    );
    /**
     * 修改城市
     * message.info
     */
    @FormUrlEncoded
    @POST("updateInfo")
    Observable<BaseResult<Object>> updateCityName(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("city_name") String city_name
    );
    /**
     * 修改职业
     * message.info
     */
    @FormUrlEncoded
    @POST("updateInfo")
    Observable<BaseResult<Object>> updateProfession(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("job") String job
    );

    /**
     * 退货
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("sendBack")
    Observable<BaseResult<Object>> returnGoods(
            @FieldMap Map<String,Object> map
    );

    /**
     * 确认收货
     * message.info 反馈信息
     */
    @FormUrlEncoded
    @POST("confirmReceipt")
    Observable<BaseResult<Object>> confirmGoods(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id
    );

    /**
     * 获取我的钱包
     * message.data.balance 余额
     * message.data.credit 可免押人数
     */
    @FormUrlEncoded
    @POST("myWallet")
    Observable<BaseResult<MyWalletBean>> getMyWallet(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 获取我的钱包 获取优惠充值列表
     * message.data 各种充值方案
     */
    @FormUrlEncoded
    @POST("rechargeActivity")
    Observable<BaseResult<List<RechargeActivityBean>>> getRechargeList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 充值支付接口（项目对接）
     * message.request  充值请求参数
     * message.info
     */
    @FormUrlEncoded
    @POST("wxPayRecharge")
    Observable<BaseResult<WeixinPrePayBean>> appRechargePay(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("input_amount") String input_amount,
            @Field("active_id") int active_id,
            @Field("active_amount") String active_amount,
            @Field("active_give_amount") String active_give_amount,
            @Field("client_device") int client_device
    );
    /**
     * 充值支付接口（项目对接）
     * message.request  充值请求参数
     * message.info
     */
    @FormUrlEncoded
    @POST("aliPayRecharge")
    Observable<BaseResult<AlipayBean>> appRechargeAlipayPay(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("input_amount") String input_amount,
            @Field("active_id") int active_id,
            @Field("active_amount") String active_amount,
            @Field("active_give_amount") String active_give_amount,
            @Field("client_device") int client_device
    );
    /**
     * 充值记录
     * message.data 充值记录
     */
    @FormUrlEncoded
    @POST("walletBill")
    Observable<BaseResult<WalletBillBean>> getWalletBill(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("page") int page
    );

    /**
     * 身份初始化：本人认证信息同步到芝麻信用中
     * message.status 芝麻认证状态
     */
    @FormUrlEncoded
    @POST("initIdentityService")
    Observable<BaseResult<IdentityServiceModel>> initIdentitySerivce(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("cert_name") String cert_name,
            @Field("cert_id") String cert_id
    );

    /**
     * 快速认证
     * message.passed 认证状态
     * message.url
     * message.passed 认证结果 true false
     */
    @FormUrlEncoded
    @POST("baseIdentify")
    Observable<BaseResult<CertInitBean>> certInitalize(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("name") String name,
            @Field("card") String card
    );

    /**
     * 我的芝麻信用
     * message.data
     */
    @FormUrlEncoded
    @POST("myCreditLine")
    Observable<BaseResult<CreditModel>> myCreditLine(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 查询芝麻认证结果
     * message.authed 授权结果 true已授权，false未授权
     * message.status 认证结果 0:未认证 1:已认证 2:认证中
     */
    @FormUrlEncoded
    @POST("getIdentityResult")
    Observable<BaseResult<IdentityResultModel>> queryIdentityReslut(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 更新快速认证结果 0未认证，1已认证，2认证中
     * message.authed 授权结果 true已授权，false未授权
     * message.status 认证结果 0:未认证 1:已认证 2:认证中
     */
    @FormUrlEncoded
    @POST("setbaseIdentify")
    Observable<BaseResult<Integer>> updateCertificationResult(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("status") String status,
            @Field("idcard_name") String idcard_name,
            @Field("idcard_number") String idcard_number
    );

    /**
     * 城市列表
     */
    @FormUrlEncoded
    @POST("cityList")
    Observable<BaseResult<List<CityBean>>> cityList(@Field("place") String place);

    /**
     * 城市列表
     */
    @FormUrlEncoded
    @POST("cityList")
    Observable<BaseResult<List<CityBean>>> getCityList(@Field("place") String place);


    /**
     * 获取订单列表状态
     * message.data 所有订单详情
     */
    @FormUrlEncoded
    @POST("orderList")
    Observable<BaseResult<PageBean<ConOrderListBean>>> getOrderList(
            @FieldMap Map<String,Object> map
    );

    /**
     * 获取公益活动
     * message.data 活动列表
     */
    @FormUrlEncoded
    @POST("getEducationList")
    Observable<BaseResult<PageBean<EducationModel>>> getEducationList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("current_time") long current_time
    );

    /**
     * 获取公益活动详情
     * message.data 基本信息
     * message.images_arr 基本信息
     */
    @FormUrlEncoded
    @POST("getEducationDetails")
    Observable<BaseResult<EducationModel>> getEducationDetails(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("education_id") int education_id
    );

    /**
     * 公益组织列表
     * message.data 基本信息
     * message.images_arr 基本信息
     */
    @FormUrlEncoded
    @POST("getOrganizationList")
    Observable<BaseResult<PageBean<OrganizationModel>>> getOrganizationList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * 公益组织详情
     * message.data 基本信息
     * message.images_arr 基本信息
     */
    @FormUrlEncoded
    @POST("getOrganizationDetails")
    Observable<BaseResult<OrganizationModel>> getOrganizationDetails(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("organization_id") int organization_id
    );

    /**
     * 获取商品规格类型集合列表
     * message.data 分类集合
     */
    @FormUrlEncoded
    @POST("supplierCategory")
    Observable<BaseResult<List<GoodsCategoryBean>>> getSupplierGoodsTypeCategory(
            @Field("supplier_id") String supplier_id
    );

    /**
     * 修改商品规格
     * message.data 修改过的商品配置列表
     */
    @FormUrlEncoded
    @POST("changeConfig")
    Observable<BaseResult<List<String>>> updateConfig(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("cart_info_id[]") List<String> cart_info_id,
            @Field("config_id_old") String config_id_old,
            @Field("config_id_new") String config_id_new
    );

    /**
     * 修改后的 规格 价格 邮费 总计
     * message.rentTime 新规格租借时间
     * message.config_id 新规格配置id
     * message.rentPrice 新规格租借时间总租金
     * message.freightPrice 新的邮费
     * message.insurancePrice
     * message.imagePrice
     * message.cashPledgePrice
     * message.total_price 当前规格配置租借时间
     */
    @FormUrlEncoded
    @POST("v2/getUpdatePrice")
    Observable<BaseResult<UpdataPriceBean>> getUpdatePrice(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("cart_info_id[]") List<String> cart_info_id,
            @Field("address_id") String address_id,
            @Field("shipping_type") String shipping_type,
            @Field("time_start") String time_start,
            @Field("time_end") String time_end,
            @Field("supplier_id") String supplier_id,
            @Field("coupon_id") int coupon_id
    );

    /**
     * 提交订单页面选择订单
     * message.data.relet_time 续租时间
     * message.data.order_sn 订单编号
     * message.data.total_price 总租金
     * message.data.time_start 发货时间
     * message.data.time_end 收货时间
     * message.data.rentTime 租借时间
     */
    @FormUrlEncoded
    @POST("getBalanceGoods")
    Observable<BaseResult<GetBalanceGoodsBean>> getBalanceGoods(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("cart_info_id[]") List<String> cart_info_id,
            @Field("start_time") String start_time,
            @Field("end_time") String end_time,
            @Field("shipping_type") String shipping_type
    );

    /**
     * 获取个人信息接口
     * message.data.avatar 头像
     * message.data.balance 余额
     * message.data.mobile_phone 电话
     * message.data.nickname 昵称
     * message.data.user_name 姓名
     * message.data.validation 是否验证
     * message.data.city_id 城市id
     * message.data.city_name 城市名
     * message.data.wx_uid 微信账号
     * message.data.is_lock 授权结果 0:不需要 1:需要
     * message.data.is_improve 授权结果 0:不需要 1:需要
     * message.data.validation 认证结果 0:未认证 1:已认证 2:认证中 3:认证失败
     * message.data.active_times 活跃度
     */
    @FormUrlEncoded
    @POST("userInfo")
    Observable<BaseResult<UserInfoBean>> userInfo(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 收藏接口
     * message.data 收藏列表
     */
    @FormUrlEncoded
    @POST("getUserFavorList")
    Observable<BaseResult<PageBean<MyCollectBean.DataBean>>> getCollectGoods(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("favor_type") int favor_type,
            @Field("page") int page
    );

    /**
     * 获取用户的优惠券列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserCouponList")
    Observable<BaseResult<PageBean<CouponModel>>> getUserCouponList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("use_status") int use_status,
            @Field("page") int page
    );

    /**
     * 获取邀请列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getInviteRecordList")
    Observable<BaseResult<List<InviteRecordModel>>> getInviteRecordList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 更换手机号
     * message.info
     */
    @FormUrlEncoded
    @POST("verifyMobileCode")
    Observable<BaseResult<Object>> verifyMobileCode(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("mobile") String mobile,
            @Field("Vcode") String Vcode
    );

    /**
     * 更换手机号
     * message.info
     */
    @FormUrlEncoded
    @POST("resetMobilePhone")
    Observable<BaseResult<Object>> resetMobilePhone(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("newMobile") String newMobile,
            @Field("Vcode") String Vcode,
            @Field("oldMobile") String oldMobile
    );

    /**
     * 订单取消接口
     * message.info
     */
    @FormUrlEncoded
    @POST("pc_cancelOrder")
    Observable<BaseResult<Object>> cancelOrder(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id
    );

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("pc_getUpdatePayPwd")
    Observable<BaseResult<Object>> updatePaymentPassword(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("pay_password") String pay_password,
            @Field("affirm_password") String affirm_password,
            @Field("verification_code") String verification_code,
            @Field("mobile") String mobile
    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("pc_forgetPassword")
    Observable<BaseResult<Object>> updatePassword(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("affirm_password") String affirm_password,
            @Field("verify_code") String verify_code
    );

    /**
     * 获取用户发布列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserReleaseList")
    Observable<BaseResult<PageBean<DynamicModel>>> getUserReleaseList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("release_type") int release_type
    );

    /**
     * 需求标签列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserDemandLabelList")
    Observable<BaseResult<List<DemandLabelModel>>> getUserDemandLabelList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 发现找玩具接口
     * message.data.release_type
     * message.data.job_address
     * message.data.release_type_txt 问题分类
     * message.data.content 问题内容
     * message.data.)user.avatar 头像
     * message.data.)user.nickname 昵称
     * message.data.)user.gender 性别
     * message.data.)user.org 公司
     * message.data.)user.job 职位
     * message.data.)demand_labels 标签列表
     */
    @FormUrlEncoded
    @POST("getUserReleaseDemandDetails")
    Observable<BaseResult<DemandDetailsModel>> getUserReleaseDemandDetails(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("release_id") int release_id
    );

    /**
     * 点击点赞接口
     * message.info
     */
    @FormUrlEncoded
    @POST("releaseContentClickPraise")
    Observable<BaseResult<Object>> releaseContentClickPraise(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("release_id") int release_id,
            @Field("praise_status") int praise_status
    );

    /**
     * 点击发布评论、回复接口
     * message.data
     */
    @FormUrlEncoded
    @POST("createReleaseContentComment")
    Observable<BaseResult<Object>> createReleaseContentComment(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("release_id") int release_id,
            @Field("comment_type") int comment_type,
            @Field("release_type") int release_type,
            @Field("comment_content") String comment_content,
            @Field("to_uid") int to_uid
    );

    /**
     * 用户举报接口
     * message.data
     */
    @FormUrlEncoded
    @POST("createUserReport")
    Observable<BaseResult<Object>> createUserReport(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("release_id") int release_id,
            @Field("release_type") int release_type,
            @Field("report_content") String report_content,
            @Field("report_type") int report_type
    );

    /**
     * 查询发布内容详情接口
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserReleaseContentDetails")
    Observable<BaseResult<PlazaDetailsModel>> getUserReleaseContentDetails(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("release_id") int release_id
    );

    /**
     * 各类消息未读数量接口
     * message.data
     */
    @FormUrlEncoded
    @POST("getMessageTypeUnreadCount")
    Observable<BaseResult<MessageTypeUnreadCountModel>> getMessageTypeUnreadCount(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 消息列表接口
     * message.data
     */
    @FormUrlEncoded
    @POST("getMessageTypeList")
    Observable<BaseResult<PageBean<MessageListModel>>> getMessageTypeList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("message_type") int message_type,
            @Field("page") int page
    );
    /**
     * 设置消息已读接口
     * message.data
     */
    @FormUrlEncoded
    @POST("setMessageRead")
    Observable<BaseResult<Object>> setMessageRead(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("message_id") int message_id
    );

    /**
     * 用户评论接口
     * message.data
     */
    @FormUrlEncoded
    @POST("setOrderGoodsComment")
    Observable<BaseResult<Object>> setOrderGoodsComment(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("comment_info[]") List<String> comment_info,
            @Field("content_info[]") List<String> content_info,
            @Field("order_id") int order_id
    );

    /**
     * 广告接口
     * message.data
     */
    @FormUrlEncoded
    @POST("special")
    Observable<BaseResult<DiscountedPricelistBean>> getspecial(@Field("city_id") String city_id);

    /**
     * 热门搜索接口
     * message.data
     */
    @FormUrlEncoded
    @POST("getHotSearch")
    Observable<BaseResult<List<HotSearchBean>>> getHotSearch(
            @Field("user_id") String user_id,
            @Field("city_id") String city_id,
            @Field("search_type") String search_type
    );

    /**
     * 历史搜索列表接口
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserSearchHistoryList")
    Observable<BaseResult<List<HistorySearchBean>>> getHistorySearch(
            @Field("user_id") String user_id,
            @Field("mobile_imei") String mobile_imei,
            @Field("search_type") String search_type
    );

    /**
     * 删除历史搜索接口
     * message.data
     */
    @FormUrlEncoded
    @POST("deleteSearchHistory")
    Observable<BaseResult<Object>> delHistorySearch(
            @Field("user_id") String user_id,
            @Field("mobile_imei") String mobile_imei,
            @Field("search_type") String search_type
    );

    /**
     * 商品搜索接口
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserSearchList")
    Observable<BaseResult<PageBean<GoodsBean>>> getUserSearchGoods(
            @Field("user_id") String user_id,
            @Field("search_type") String search_type,
            @Field("search") String search,
            @Field("city_id") String city_id,
            @Field("mobile_imei") String mobile_imei,
            @Field("page") int page,
            @Field("popular_sort") String popular_sort,
            @Field("sales_sort") String sales_sort,
            @Field("price_sort") String price_sort
    );
    /**
     * 获取详情
     * message.data
     */
    @FormUrlEncoded
    @POST("getSupplierGoodsDetails")
    Observable<BaseResult<GoodDetailsBean>> goodsInfo(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("goods_id") String goods_id
    );
   /**
     * 统一配价
     * message.data
     */
    @FormUrlEncoded
    @POST("getGoodsConfigPrice")
    Observable<BaseResult<GetPriceBean>> goodsPrice(
            @Field("goods_id") int goods_id,
            @Field("config_id") int config_id
    );

    /**
     * 热门
     * message.data
     */
    @FormUrlEncoded
    @POST("hot")
    Observable<BaseResult<HotGoodsBean>> getHotGoods(
            @Field("city_id") String city_id
    );
    /**
     * 推荐接口
     * message.data
     */
    @FormUrlEncoded
    @POST("goodsRecommend")
    Observable<BaseResult<List<GoodsRecommendBean>>> getGoodsRecommend(
            @Field("goods_id") String goods_id
    );

    /**
     * 商品列表
     * message.data
     */
    @FormUrlEncoded
    @POST("goodslist")
    Observable<BaseResult<PageBean<GoodsBean>>> goodsList(
            @Field("city_id") String city_id,
            @Field("category_id") String category_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 结算信息
     * message.data
     */
    @FormUrlEncoded
    @POST("v2/appOrderInfo")
    Observable<BaseResult<OrderInfoModel>> getOrderInfo(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id
    );

    /**
     * 修改需求状态接口
     */
    @FormUrlEncoded
    @POST("updateUserDemandStatus")
    Observable<BaseResult<Object>> updateUserDemandStatus(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("release_id") int release_id,
            @Field("demand_status") int demand_status
    );

    /**
     * 发布广场动态接口
     */
    @FormUrlEncoded
    @POST("createUserRelease")
    Observable<BaseResult<Object>> releaseDynamic(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("content") String content,
            @Field("img_arr") String img_arr,
            @Field("release_type") String release_type
    );
    /**
     * 首页底部商品列表
     */
    @FormUrlEncoded
    @POST("indexGoods")
    Observable<OtherGoodsBean> getindexGoods(
            @Field("city_id") String city_id,
            @Field("per_page") int per_page
    );
    /**
     * 发布广场需求接口
     */
    @FormUrlEncoded
    @POST("createUserRelease")
    Observable<BaseResult<Object>> releaseDemand(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("demand_type") int demand_type,
            @Field("content") String content,
            @Field("start_time") String start_time,
            @Field("end_time") String end_time,
            @Field("site") String site,
            @Field("contact_phone") String contact_phone,
            @Field("release_type") int release_type
    );

    /**
     * 申请售后接口
     */
    @FormUrlEncoded
    @POST("v2/applyRefund")
    Observable<BaseResult<Object>> applyRefund(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("refund_reason") String refund_reason,
            @Field("order_id") int order_id,
            @Field("order_goods_id") int order_goods_id,
            @Field("goods_id") int goods_id,
            @Field("apply_amount") String apply_amount,
            @Field("config_id") int config_id
    );

    /**
     * 取消售后接口
     */
    @FormUrlEncoded
    @POST("pc_cancelRefund")
    Observable<BaseResult<Object>> cancelRefund(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id,
            @Field("goods_id") int goods_id,
            @Field("config_id") int config_id,
            @Field("order_goods_id") int order_goods_id
    );

    /**
     * 查询是否提交续租订单
     * message.info
     * message.tip_info
     */
    @FormUrlEncoded
    @POST("getReletOrderIsExist")
    Observable<BaseResult<Object>> getReletOrderIsExist(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id
    );
    /**
     * 创建续租订单
     */
    @FormUrlEncoded
    @POST("createReletOrder")
    Observable<BaseResult<CreateReletOrderModel>> createReletOrder(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id,
            @Field("relet_time") String relet_time,
            @Field("coupon_id") String coupon_id,
            @Field("message") String message,
            @Field("source") int source
    );
    /**
     * 获取续租价格
     */
    @FormUrlEncoded
    @POST("getUpdateReletPrice")
    Observable<BaseResult<OrderReletModel>> getUpdateReletPrice(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id,
            @Field("relet_time") String relet_time,
            @Field("coupon_id") String coupon_id
    );

    /**
     * 获取收货地址列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getAddressList")
    Observable<BaseResult<PageBean<UserAddressModel>>> getDeliveryAddress(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 创建发票
     * message.data
     */
    @FormUrlEncoded
    @POST("createUserInvoice")
    Observable<BaseResult<Object>> createUserInvoice(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("invoice_type") int invoice_type,
            @Field("id[]") List<Integer> id,
            @Field("title_type") int title_type,
            @Field("shipping_type") int shipping_type,
            @Field("invoice_amount") String invoice_amount,
            @Field("invoice_title") String invoice_title,
            @Field("tax_number") String tax_number,
            @Field("address") String address,
            @Field("phone") String phone,
            @Field("open_bank") String open_bank,
            @Field("bank_account") String bank_account,
            @Field("address_id") String address_id,
            @Field("remark_explain") String remark_explain
    );

    /**
     * 历史发票列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserHistoryInvoiceList")
    Observable<BaseResult<PageBean<InvoiceRecordModel>>> getUserHistoryInvoice(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * 历史发票详情
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserHistoryInvoiceDetails")
    Observable<BaseResult<InvoiceRecordDetailsModel>> getUserInvoiceDetails(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("invoice_id") int invoice_id
    );

    /**
     * 发票信息列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserInvoiceList")
    Observable<BaseResult<List<UserInvoiceModel>>> getUserInvoiceList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("invoice_type") int invoice_type
    );

    /**
     * 修改发票信息
     * message.data
     */
    @FormUrlEncoded
    @POST("updateUserInovice")
    Observable<BaseResult<Object>> updateInvoiceInfo(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("invoice_id") int invoice_id,
            @Field("address_id") String address_id,
            @Field("invoice_title") String invoice_title,
            @Field("title_type") int title_type,
            @Field("tax_number") String tax_number,
            @Field("invoice_amount") String invoice_amount,
            @Field("address") String address,
            @Field("phone") String phone,
            @Field("open_bank") String open_bank,
            @Field("bank_account") String bank_account,
            @Field("shipping_type") int shipping_type,
            @Field("remark_explain") String remark_explain
    );

    /**
     * 删除收货地址
     * message.data
     */
    @FormUrlEncoded
    @POST("deleteAddress")
    Observable<BaseResult<Object>> deleteAddress(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("address_id") String address_id
    );

    /**
     * 广场动态点赞评论
     * message.data
     */
    @FormUrlEncoded
    @POST("getReleaseContentCommentList")
    Observable<BaseResult<CommentModel>> getReleaseContentCommentList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("release_id") int release_id
    );

    /**
     * 可用优惠券列表
     * message.data
     */
    @FormUrlEncoded
    @POST("getUserUseCouponList")
    Observable<BaseResult<List<CouponModel>>> getUserUseCouponList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("rent_amount") String rent_amount
    );

    /**
     * 修改头像
     */
    @FormUrlEncoded
    @POST("updateInfo")
    Observable<BaseResult<Object>> updateAvatar(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("avatar") String avatar
    );

    /**
     * 上传文件
     */
    @Multipart
    @POST("pc_upload")
    Observable<BaseResult<UploadFileBean>> uploadFile(
            @Part MultipartBody.Part file
    );

    /**
     * 查询协议内容
     */
    @FormUrlEncoded
    @POST("v2/document")
    Observable<BaseResult<DocumentBean>> getDocument(
            @Field("doc_key") String doc_key
    );

    /**
     * 获取优惠券
     * message.data
     */
    @FormUrlEncoded
    @POST("getCoupon")
    Observable<BaseResult<Object>> getCoupon(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("coupon_id") int coupon_id
    );

    /**
     * 商品分类
     */
    @GET("category")
    Observable<BaseResult<List<CategoryBean>>> getCategory();

    /**
     * 商品分类
     */
    @GET("category")
    Observable<BaseResult<List<CategoryBean>>> getCategories();

    /**
     * 常见问题
     */
    @FormUrlEncoded
    @POST("commonQuestion")
    Observable<BaseResult<List<CustomerServicesBean>>> getCommonQuestion(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token
    );

    /**
     * 获取城市
     */
    @FormUrlEncoded
    @POST("getCity")
    Observable<BaseResult<List<CityBean>>> getCity(@Field("city") String city);

    /**
     * 套餐支付优惠券
     */
    @FormUrlEncoded
    @POST("getOrderCompleteCouponList")
    Observable<BaseResult<PageBean<CouponModel>>> getOrderCompleteCouponList(
            @Field("user_id") String user_id,
            @Field("mobile_token") String mobile_token,
            @Field("order_id") String order_id
    );

    /**
     * 获取版本号
     */
    @FormUrlEncoded
    @POST("getVersionUpdate?")
    Observable<BaseResult<VersionModel>> getUpdateVersion(
            @Field("type") int type,
            @Field("client_type") int client_type
    );
    /**
     * 获取分享信息
     */
    @POST("getShareInfo")
    Observable<BaseResult<ShareModel>> getShareInfo();

}
