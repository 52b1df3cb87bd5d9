/*
 * Declares the client's HTTP endpoints as a Retrofit interface, so a Retrofit instance can
 * generate the implementation and resolve each relative "app/..." path against its base URL. Each
 * method returns a Call wrapping HttpResult<T>, with T the payload type the response body is
 * converted into. Nothing is sent until execute or enqueue is called on the returned Call. Read
 * endpoints take filters through @Query or @QueryMap, while write endpoints send a Map or an
 * entity object as the request body. Many save methods fill an {action} path segment, so
 * addWorkerCard("add", card) posts to app/worker/add and addWorkerCard("update", card) posts to
 * app/worker/update.
 */
package cn.com.ixvabex.xinghuilefitness.api;

import cn.com.ixvabex.xinghuilefitness.entity.Article;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleShare;
import cn.com.ixvabex.xinghuilefitness.entity.ArticleType;
import cn.com.ixvabex.xinghuilefitness.entity.Behavior;
import cn.com.ixvabex.xinghuilefitness.entity.Comment;
import cn.com.ixvabex.xinghuilefitness.entity.Coupon;
import cn.com.ixvabex.xinghuilefitness.entity.CouponCount;
import cn.com.ixvabex.xinghuilefitness.entity.CourseCamp;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.CustomTag;
import cn.com.ixvabex.xinghuilefitness.entity.DaKaCount;
import cn.com.ixvabex.xinghuilefitness.entity.FightGroup;
import cn.com.ixvabex.xinghuilefitness.entity.Integral;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralOrder;
import cn.com.ixvabex.xinghuilefitness.entity.IntegralSet;
import cn.com.ixvabex.xinghuilefitness.entity.KanJiaCount;
import cn.com.ixvabex.xinghuilefitness.entity.LoginInfo;
import cn.com.ixvabex.xinghuilefitness.entity.MemberCard;
import cn.com.ixvabex.xinghuilefitness.entity.Moment;
import cn.com.ixvabex.xinghuilefitness.entity.MyVideo;
import cn.com.ixvabex.xinghuilefitness.entity.Order;
import cn.com.ixvabex.xinghuilefitness.entity.OrderDetail;
import cn.com.ixvabex.xinghuilefitness.entity.Paiban;
import cn.com.ixvabex.xinghuilefitness.entity.PlaCard;
import cn.com.ixvabex.xinghuilefitness.entity.Product;
import cn.com.ixvabex.xinghuilefitness.entity.PushList;
import cn.com.ixvabex.xinghuilefitness.entity.RedPDetail;
import cn.com.ixvabex.xinghuilefitness.entity.RedPList;
import cn.com.ixvabex.xinghuilefitness.entity.ReserveClass;
import cn.com.ixvabex.xinghuilefitness.entity.ShopInfo;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.entity.TagGroup;
import cn.com.ixvabex.xinghuilefitness.entity.TalkContent;
import cn.com.ixvabex.xinghuilefitness.entity.Teach;
import cn.com.ixvabex.xinghuilefitness.entity.TiXian;
import cn.com.ixvabex.xinghuilefitness.entity.Tice;
import cn.com.ixvabex.xinghuilefitness.entity.UserInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WebInfo;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCount;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerRole;
import cn.com.ixvabex.xinghuilefitness.http.HttpResult;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WebApiService {

    // 用户登录接口
    @POST("app/login")
    Call<HttpResult<LoginInfo>> login(@Body Map<String, Object> data);

    // 微信登录接口
    @POST("app/loginwx")
    Call<HttpResult<LoginInfo>> loginWx(@Body Map<String, Object> data);

    // 用户退出接口
    @GET("app/logout")
    Call<HttpResult<LoginInfo>> logout();

    // 微信退出接口
    @POST("app/logoutwx")
    Call<HttpResult<LoginInfo>> logoutwx();

    // 获取用户信息接口
    @GET("app/user")
    Call<HttpResult<UserInfo>> getUser();

    // 提现记录列表
    @GET("app/shop/money/list")
    Call<HttpResult<List<TiXian>>> getTiXianList(@QueryMap Map<String, Object> data);

    // 我的业绩提现
    @POST("app/shop/money/withdraw")
    Call<HttpResult<String>> withdraw(@Body Map<String, Object> data);

    // 获取商家信息接口
    @GET("app/shop/get")
    Call<HttpResult<ShopInfo>> getShopInfo();

    // 商家资料编辑保存接口
    @POST("app/shop/save")
    Call<HttpResult<String>> saveShopInfo(@Body Map<String, Object> data);

    // 获取店铺分组列表
    @GET("app/group/list")
    Call<HttpResult<List<ShopInfo.GroupsBean>>> getGroupList();

    // 更新店铺分组
    @POST("app/group/update")
    Call<HttpResult<String>> updateShopGroup(@Body Map<String, Object> data);

    // 删除店铺分组
    @POST("app/group/delete")
    Call<HttpResult<String>> delShopGroup(@Body Map<String, Object> data);

    // 添加店铺分组
    @POST("app/group/add")
    Call<HttpResult<String>> addShopGroup(@Body Map<String, Object> data);

    // 获取店铺基本信息
    @GET("app/web/get")
    Call<HttpResult<WebInfo>> getWeb();

    // 保存基本信息
    @POST("app/web/save")
    Call<HttpResult<String>> saveWeb(@Body WebInfo webInfo);

    // 获取员工权限列表
    @GET("app/fun/{workerId}")
    Call<HttpResult<List<WorkerRole>>> getWorkerRoleList(@Path("workerId") Integer id, @Query("page") int page, @Query("search") String search);

    // 保存员工权限
    @POST("app/fun/save")
    Call<HttpResult<String>> saveFun(@Body Map<String, Object> data);

    // 获取员工分组汇总信息
    @GET("app/worker/count")
    Call<HttpResult<List<WorkerCount>>> getCustomTagTotalDetail(@Query("page") int page, @Query("search") String search,
                                                                @Query("type") Integer type, @Query("groupId") Integer groupId,
                                                                @Query("day") Integer day, @Query("month") Integer month,
                                                                @Query("tagGroupId") Integer tagGroupId);

    // 获取员工列表
    @GET("app/worker/list")
    Call<HttpResult<List<WorkerCard>>> getWorkerCardList(@Query("page") int page, @Query("search") String search, @Query("groupId") Integer groupId);

    // 获取员工信息接口
    @GET("app/worker/{workerId}")
    Call<HttpResult<WorkerCard>> getWorkerCard(@Path("workerId") int workerId);

    // 更新员工备注
    @POST("app/worker/des")
    Call<HttpResult<String>> updateWorkerCardDes(@Body Map<String, Object> data);

    // 删除员工接口
    @POST("app/worker/delete")
    Call<HttpResult<String>> delWorkerCard(@Body Map<String, Object> data);

    // 更新员工信息接口
    @POST("app/worker/{action}")
    Call<HttpResult<String>> addWorkerCard(@Path("action") String action, @Body WorkerCard workerCard);


    // 员工置顶接口
    @POST("app/worker/top")
    Call<HttpResult<String>> topWorkerCard(@Body Map<String, Object> data);

    // 获取员工统计列表
    @GET("app/worker/count")
    Call<HttpResult<List<WorkerCount>>> getWorkerList(@Query("page") int page, @Query("search") String search,
                                                      @Query("type") Integer type, @Query("groupId") Integer groupId,
                                                      @Query("day") Integer day, @Query("month") Integer month,
                                                      @Query("tagGroupId") String tagGroupId,
                                                      @Query("workerId") Integer workerId);

    // 客户标签分组列表
    @GET("app/tag/group/list")
    Call<HttpResult<List<TagGroup>>> getTagGroupList(@Query("page") int page, @Query("search") String search);

    // 删除客户标签分组
    @POST("app/tag/group/delete")
    Call<HttpResult<String>> delTagGroup(@Body Map<String, Object> data);

    // 更新客户标签分组
    @POST("app/tag/group/{action}")
    Call<HttpResult<String>> addTagGroup(@Path("action") String action, @Body TagGroup tagGroup);

    // 根据标签分组获取标签列表
    @GET("app/tag/list/{groupId}")
    Call<HttpResult<List<TagDetail>>> getTagDetailList(@Path("groupId") int groupId);

    // 更新标签
    @POST("app/tag/{action}")
    Call<HttpResult<String>> addTagDetail(@Path("action") String action, @Body TagDetail tagDetail);

    // 删除标签
    @POST("app/tag/delete")
    Call<HttpResult<String>> delTagDetail(@Body Map<String, Object> data);

    // 客户行为日志列表
    @GET("app/customer/log/{customerId}")
    Call<HttpResult<List<Behavior>>> getCustomBehaviorList(@Path("customerId") int customerId, @Query("page") int page, @Query("search") String search);

    // 获取客户自定义标签
    @GET("app/customer/tag/{customerId}")
    Call<HttpResult<List<CustomTag>>> getCustomTagList(@Path("customerId") int customerId, @Query("page") int page, @Query("search") String search);

    // 获取自定义标签列表
    @GET("app/customer/tags")
    Call<HttpResult<List<CustomTag>>> getCustomTagSelectList();

    // 更新用户标签
    @POST("app/customer/tag/save")
    Call<HttpResult<String>> selectTag(@Body Map<String, Object> data);

    // 客户列表查询
    @GET("app/customer/list")
    Call<HttpResult<List<Custom>>> getCustomList(@Query("page") int page, @Query("search") String search,
                                                 @Query("type") Integer type, @Query("workerId") Integer workerId,
                                                 @Query("day") Integer day, @Query("tagId") String tagId,
                                                 @Query("tagGroupId") String tagGroupId, @Query("groupId") Integer groupId);

    // 更新用户备注
    @POST("app/customer/remark")
    Call<HttpResult<String>> saveRemark(@Body Map<String, Object> data);

    // 用户资料转移
    @POST("app/customer/move")
    Call<HttpResult<String>> moveCustom(@Body Map<String, Object> data);

    // 头像图片轮播图列表
    @GET("app/img")
    Call<HttpResult<List<String>>> getImg(@Query("type") Integer type);

    // 海报图片列表
    @GET("app/img")
    Call<HttpResult<List<String>>> getPosterImgList(@Query("type")int type,@Query("cate")String cate);

    // 海报类型列表
    @GET("app/img/cate")
    Call<HttpResult<List<String>>> getPosterTypeList(@Query("type")int type);

    // 按条件查看会员列表
    @GET("app/fit/card/list")
    Call<HttpResult<List<MemberCard>>> getMemberCardList(@Query("page") int page, @Query("pageSize") Integer pageSize,
                                                         @Query("search") String search, @Query("type") Integer type);

    // 更新会员
    @POST("app/fit/card/{action}")
    Call<HttpResult<String>> saveMemberCard(@Path("action") String action, @Body MemberCard memberCard);

    // 会员置顶
    @POST("app/fit/card/top")
    Call<HttpResult<String>> topMemberCard(@Body Map<String, Object> data);

    // 会员详情
    @GET("app/fit/card/{id}")
    Call<HttpResult<MemberCard>> getMemberCard(@Path("id") int id);

    // 删除会员
    @POST("app/fit/card/delete")
    Call<HttpResult<String>> delMemberCard(@Body Map<String, Object> data);

    // 根据周几获取排班列表
    @GET("app/fit/shedule")
    Call<HttpResult<List<Paiban>>> getPaibanList(@Query("week") int week);

    // 删除排班
    @POST("app/fit/shedule/delete")
    Call<HttpResult<String>> delPaiban(@Body Map<String, Object> data);

    // 更新排班
    @POST("app/fit/shedule/{action}")
    Call<HttpResult<String>> savePaiban(@Path("action") String action, @Body Paiban paiban);

    // 获取课程列表
    @GET("app/fit/course/list")
    Call<HttpResult<List<CourseClass>>> getCourseClassList(@Query("page") int page);

    // 获取课程详情
    @GET("app/fit/course/{id}")
    Call<HttpResult<CourseClass>> getCourseClass(@Path("id") int id, @Query("date") String date);

    // 删除课程
    @POST("app/fit/course/delete")
    Call<HttpResult<String>> delCourseClass(@Body Map<String, Object> data);

    // 更新课程
    @POST("app/fit/course/{action}")
    Call<HttpResult<String>> saveCourseClass(@Path("action") String action, @Body Map<String, Object> data);

    // 添加课程
    @POST("app/fit/course/{action}")
    Call<HttpResult<String>> addCourseClass(@Path("action") String action, @Body CourseClass courseClass);

    // 课程置顶
    @POST("app/fit/course/top")
    Call<HttpResult<String>> topCourseClass(@Body Map<String, Object> data);

    // 训练营列表
    @GET("app/fit/camp/list")
    Call<HttpResult<List<CourseCamp>>> getCourseCampList(@Query("page") int page);

    // 课程类型列表
    @GET("app/fit/course/type")
    Call<HttpResult<List<TagDetail>>> getCourseTypeList(@Query("page") int page, @Query("search") String search);

    // 训练效果列表
    @GET("app/fit/course/effect")
    Call<HttpResult<List<TagDetail>>> getCourseEffectList(@Query("page") int page, @Query("search") String search);

    // 删除类型
    @POST("app/fit/course/type/delete")
    Call<HttpResult<String>> delCourseClassType(@Body Map<String, Object> data);

    // 更新类型
    @POST("app/fit/course/type/{action}")
    Call<HttpResult<String>> addCourseClassType(@Path("action") String action, @Body TagDetail tagDetail);

    // 获取体测列表
    @GET("app/fit/test/list")
    Call<HttpResult<List<Tice>>> getCourseTiceList(@Query("page") int page);

    // 获取体测
    @GET("app/fit/test/{id}")
    Call<HttpResult<Tice>> getCourseTice(@Path("id") int id);

    // 更新体测
    @POST("app/fit/test/{action}")
    Call<HttpResult<String>> saveCourseTice(@Path("action") String action, @Body Tice tice);

    // 获取上课列表
    @GET("app/fit/train/list")
    Call<HttpResult<List<Teach>>> getCourseTeachList(@Query("page") int page);

    // 获取上课
    @GET("app/fit/train/{id}")
    Call<HttpResult<Teach>> getCourseTeach(@Path("id") int id);

    // 更新上课
    @POST("app/fit/train/{action}")
    Call<HttpResult<String>> saveCourseTeach(@Path("action") String action, @Body Teach teach);

    // 上课置顶
    @POST("app/fit/train/top")
    Call<HttpResult<String>> topCourseTeach(@Body Map<String, Object> data);

    // 课程列表
    @GET("app/part/list")
    Call<HttpResult<List<Product>>> getProductList(@Query("page") int page, @Query("pageSize") Integer pageSize,
                                                   @Query("search") String search, @Query("type") Integer type);

    // 课程上下架
    @POST("app/part/online")
    Call<HttpResult<String>> onlineProduct(@Body Map<String, Object> data);

    // 课程置顶
    @POST("app/part/top")
    Call<HttpResult<String>> topProduct(@Body Map<String, Object> data);

    // 获取一个课程详情
    @GET("app/part/{id}")
    Call<HttpResult<Product>> getProduct(@Path("id") int id);

    // 获取课程类型列表
    @GET("app/part/type/list")
    Call<HttpResult<List<TagDetail>>> getProductTypeList(@Query("page") int page, @Query("search") String search);

    // 删除课程类型
    @POST("app/part/type/delete")
    Call<HttpResult<String>> delProductType(@Body Map<String, Object> data);

    // 添加课程类型
    @POST("app/part/type/{action}")
    Call<HttpResult<String>> addProductType(@Path("action") String action, @Body TagDetail tagDetail);

    // 添加课程
    @POST("app/part/{action}")
    Call<HttpResult<String>> addProduct(@Path("action") String action, @Body Product product);

    // 一元购
    @GET("app/redp/count")
    Call<HttpResult<List<RedPList>>> getRedPCountList(@Query("page") int page, @Query("search") String search);

    // 一元购
    @GET("app/redp/list")
    Call<HttpResult<List<RedPList>>> getRedPList(@Query("page") int page, @Query("search") String search);

    // 获取我的课程订单
    @GET("app/order/list")
    Call<HttpResult<List<OrderDetail>>> getOrderDetailList(@Query("page") int page, @Query("search") String search,
                                                           @Query("workerId") Integer workerId, @Query("day") Integer day,
                                                           @Query("customerId") Integer customerId);

    // 添加一元购
    @POST("app/redp/add")
    Call<HttpResult<String>> addRedP(@Body Map<String, Object> data);

    // 获取一元购详情
    @GET("app/redp/detail/{id}")
    Call<HttpResult<RedPDetail>> getRedP(@Path("id") int id);

    // 获取优惠列表
    @GET("app/coupon/list")
    Call<HttpResult<List<Coupon>>> getCouponList();

    // 添加优惠券
    @POST("app/coupon/{action}")
    Call<HttpResult<String>> addCoupon(@Path("action") String action, @Body Coupon coupon);

    // 优惠券统计
    @GET("app/coupon/count")
    Call<HttpResult<List<CouponCount>>> couponCount(@QueryMap Map<String, Object> data);

    // 优惠券置顶
    @POST("app/coupon/top")
    Call<HttpResult<String>> topCoupon(@Body Map<String, Object> data);

    // 获取商品订单列表
    @GET("app/part/order/list")
    Call<HttpResult<List<Order>>> getOrderList(@QueryMap Map<String, Object> data);

    // 取消商品订单
    @POST("app/part/order/cancel")
    Call<HttpResult<String>> cancelOrder(@Body Map<String, Object> data);

    // 添加发货信息
    @POST("app/part/order/deliver")
    Call<HttpResult<String>> deliverOrder(@Body Map<String, Object> data);

    // 获取订单详情
    @GET("app/part/order/{id}")
    Call<HttpResult<Order>> getOrder(@Path("id") int id);

    // 下单
    @POST("app/order/add")
    Call<HttpResult<String>> addOrder(@Body Map<String, Object> data);

    // 询问审核
    @POST("app/check")
    Call<HttpResult<String>> check(@Body Map<String, Object> data);

    // 社群拼团
    @GET("app/pin/count")
    Call<HttpResult<List<FightGroup>>> fightGroupCount(@QueryMap Map<String, Object> data);

    // 审核拼团
    @POST("app/pin/check")
    Call<HttpResult<String>> checkFightGroup(@Body Map<String, Object> data);

    // 打卡统计列表
    @GET("app/clock/list")
    Call<HttpResult<List<DaKaCount>>> daKaList(@QueryMap Map<String, Object> data);

    // 添加打卡
    @POST("app/clock/add")
    Call<HttpResult<String>> addDaKa(@Body Map<String, Object> data);

    // 审核砍价
    @POST("app/kan/check")
    Call<HttpResult<String>> checkKanJia(@Body Map<String, Object> data);

    // 砍价统计
    @GET("app/kan/count")
    Call<HttpResult<List<KanJiaCount>>> kanJiaCount(@QueryMap Map<String, Object> data);

    // 训练营详情
    @GET("app/fit/camp/{id}")
    Call<HttpResult<CourseCamp>> getCourseCamp(@Path("id") int id);

    // 保存训练营
    @POST("app/fit/camp/{action}")
    Call<HttpResult<String>> saveCourseCamp(@Path("action") String action, @Body CourseCamp courseCamp);

    // 获取动态列表
    @GET("app/moment/list")
    Call<HttpResult<List<Moment>>> getMomentList(@Query("page") int page, @Query("search") String search,
                                                 @Query("workerId") Integer workerId);

    // 添加员工图片
    @POST("app/worker/img")
    Call<HttpResult<String>> addWorkImg(@Body Map<String, Object> data);

    // 删除评论
    @POST("app/moment/comment/delete")
    Call<HttpResult<String>> delMomentComment(@Body Map<String, Object> data);

    // 删除动态
    @POST("app/moment/delete")
    Call<HttpResult<String>> delMoment(@Body Map<String, Object> data);

    // 添加动态
    @POST("app/moment/{action}")
    Call<HttpResult<String>> addMoment(@Path("action") String action, @Body Moment moment);

    // 获取口令列表
    @GET("app/notice/list")
    Call<HttpResult<List<PlaCard>>> getPlaCardList(@Query("page") int page, @Query("search") String search);

    // 根据ID获取口令信息
    @GET("app/notice/{id}")
    Call<HttpResult<PlaCard>> getPlaCard(@Path("id") int id);

    // 获取口令评论信息
    @GET("app/notice/comment/{id}")
    Call<HttpResult<List<Comment>>> getPlacardLiuyanList(@Path("id") String id);

    // 更新口令信息
    @POST("app/notice/{action}")
    Call<HttpResult<String>> savePlaCard(@Path("action") String action, @Body PlaCard plaCard);

    // 删除口令的
    @POST("app/notice/delete")
    Call<HttpResult<String>> delPlacard(@Body Map<String, Object> data);

    // 获取上课预约列表
    @GET("app/fit/train/order/list")
    Call<HttpResult<List<ReserveClass>>> getReserveTeachList(@Query("page") int page, @Query("start_date") String startDate,
                                                             @Query("end_date") String endDate);

    // 获取体测预约列表
    @GET("app/fit/test/order/list")
    Call<HttpResult<List<ReserveClass>>> getReserveTiceList(@Query("page") int page, @Query("start_date") String startDate,
                                                            @Query("end_date") String endDate);

    // 获取课程预约列表
    @GET("app/fit/course/order/list")
    Call<HttpResult<List<ReserveClass>>> getReserveClassList(@Query("page") int page, @Query("start_date") String startDate,
                                                             @Query("end_date") String endDate);

    // 取消课程
    @POST("app/fit/course/order/cancel")
    Call<HttpResult<String>> cancelClass(@Body Map<String, Object> data);

    // 预约上课的客户列表
    @GET("app/fit/train/order/customer")
    Call<HttpResult<List<Custom>>> getReserveTeachCustomerList(@Query("page") int page, @Query("id") String id, @Query("date") String date);

    // 预约体测的客户列表
    @GET("app/fit/test/order/customer")
    Call<HttpResult<List<Custom>>> getReserveTiceCustomerList(@Query("page") int page, @Query("id") String id, @Query("date") String date);

    // 预约
    @POST("app/fit/course/order/add")
    Call<HttpResult<String>> reserveClass(@Body Map<String, Object> data);

    // 获取文章分享记录
    @GET("app/article/share/{id}")
    Call<HttpResult<List<ArticleShare>>> getArticleShareList(@Path("id") int id);

    // 获取文章
    @GET("app/article/{id}")
    Call<HttpResult<Article>> getArticle(@Path("id") int id);

    // 重置密码
    @POST("app/password")
    Call<HttpResult<String>> resetPwd(@Body Map<String, Object> data);

    // 获取文章列表
    @GET("app/article/list")
    Call<HttpResult<List<Article>>> getArticleList(@Query("page") int page, @Query("typeId") int typeId);

    // 获取文章类型列表
    @GET("app/article/type/list")
    Call<HttpResult<List<ArticleType>>> getArticleTypeList();

    // 文章添加删除更新
    @POST("app/article/{action}")
    Call<HttpResult<String>> saveArticle(@Path("action") String action, @Body Map<String, Object> data);

    // 文章添加类型
    @POST("app/article/type/{action}")
    Call<HttpResult<String>> addArticleType(@Path("action") String action, @Body ArticleType articleType);

    // 删除文章
    @POST("app/article/delete")
    Call<HttpResult<String>> delArticle(@Body Map<String, Object> data);

    // 删除文章类型
    @POST("app/article/type/delete")
    Call<HttpResult<String>> delArticleType(@Body Map<String, Object> data);

    // 通知
    @POST("app/customer/notice")
    Call<HttpResult<String>> notice(@Body Map<String, Object> data);

    // 获取视频列表
    @GET("app/video/list")
    Call<HttpResult<List<MyVideo>>> getMyVideo(@Query("page") int page);

    // 添加视频
    @POST("app/video/add")
    Call<HttpResult<String>> addMyVideo(@Body MyVideo myVideo);

    // 删除视频
    @POST("app/video/delete")
    Call<HttpResult<String>> delArticleVideo(@Body Map<String, Object> data);

    // 话术
    @GET("app/huashu/list")
    Call<HttpResult<List<TalkContent>>> talkList(@QueryMap Map<String, Object> data);

    // 保存话术
    @POST("app/huashu/{action}")
    Call<HttpResult<String>> saveTalk(@Path("action") String action, @Body TalkContent talkContent);

    // 获取视频上传sign
    @GET("app/vod/sign")
    Call<HttpResult<JSONObject>> getVideoUploadSign();

    // 获取积分列表
    @GET("app/integral/product/list")
    Call<HttpResult<List<Integral>>> getIntegralList(@Query("page") int page, @Query("search") String search);

    // 获取积分订单列表
    @GET("app/integral/product/order/list")
    Call<HttpResult<List<IntegralOrder>>> getIntegralOrderList(@Query("page") int page, @Query("search") String search);

    // 积分配置
    @GET("app/integral/setting")
    Call<HttpResult<List<IntegralSet>>> getIntegralSetList();

    // 保存积分配置
    @POST("app/integral/setting/save")
    Call<HttpResult<String>> saveIntegralSet(@Body Map<String, Object> data);

    // 获取一条积分
    @GET("app/integral/product/{id}")
    Call<HttpResult<Integral>> getIntegral(@Path("id") String id);

    // 添加门店礼品
    @POST("app/integral/product/{action}")
    Call<HttpResult<String>> saveIntegral(@Path("action") String action, @Body Integral integral);

    // 确认兑换
    @POST("app/integral/product/order/delivery")
    Call<HttpResult<String>> confirmIntegral(@Body Map<String, Object> data);

    // 推送接口列表
    @GET("app/push/list")
    Call<HttpResult<List<PushList>>> pushList();

    // 保存推送信息
    @POST("app/push/save")
    Call<HttpResult<String>> savePushList(@Body Map<String, Object> data);

}
