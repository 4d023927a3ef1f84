/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface: each method pairs a verb and
 * a path relative to the base URL with how its arguments travel (query string, form fields,
 * multipart parts or a caller-built body). Retrofit builds the implementation, and each call
 * returns a cold RxJava Observable, so no request is sent until something subscribes. Most replies
 * are parsed into BaseBean wrapping a screen-specific bean, with EmptyBean for actions that return
 * no data; the external token calls and the download hand back raw bodies instead. WeakParams
 * carries the loose key/value arguments for the map-based methods. Several paths are reached by
 * more than one method with different argument shapes or result types.
 */
package app.api;

import com.obmetia.architect.bean.AppliancesBean;
import com.obmetia.architect.bean.ApprovalsExpenseBean;
import com.obmetia.architect.bean.ApprovalsMaterialBean;
import com.obmetia.architect.bean.ApprovalsNumBean;
import com.obmetia.architect.bean.ApprovalsPurchasesBean;
import com.obmetia.architect.bean.ApprovalsTaskBean;
import com.obmetia.architect.bean.AuthBean;
import com.obmetia.architect.bean.BannerDetailBean;
import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.CompanyShowBean;
import com.obmetia.architect.bean.ConstructionMemberBean;
import com.obmetia.architect.bean.ConstructionsBean;
import com.obmetia.architect.bean.CreateOrderBean;
import com.obmetia.architect.bean.DataBankBean;
import com.obmetia.architect.bean.DataBankDetailBean;
import com.obmetia.architect.bean.ExpenseBean;
import com.obmetia.architect.bean.FinancialBean;
import com.obmetia.architect.bean.ForgetBean;
import com.obmetia.architect.bean.GroupDetailBean;
import com.obmetia.architect.bean.GroupListBean;
import com.obmetia.architect.bean.HomeClassifyBean;
import com.obmetia.architect.bean.HomeListBean;
import com.obmetia.architect.bean.JoinListBean;
import com.obmetia.architect.bean.LaborersBean;
import com.obmetia.architect.bean.LearnCoinPriceBean;
import com.obmetia.architect.bean.ManualBean;
import com.obmetia.architect.bean.MaterialAndToolBean;
import com.obmetia.architect.bean.MaterialListCommonBean;
import com.obmetia.architect.bean.MaterialListTaskBean;
import com.obmetia.architect.bean.NewsBean;
import com.obmetia.architect.bean.NewsDetailBean;
import com.obmetia.architect.bean.OrderInfoBean;
import com.obmetia.architect.bean.OrderListBean;
import com.obmetia.architect.bean.OtherLoginBean;
import com.obmetia.architect.bean.PayOrderBean;
import com.obmetia.architect.bean.PerformanceBean;
import com.obmetia.architect.bean.PlanDetailBean;
import com.obmetia.architect.bean.PlanProductBean;
import com.obmetia.architect.bean.ProjectDetailBean;
import com.obmetia.architect.bean.ProjectGroupsBean;
import com.obmetia.architect.bean.ProjectListBean;
import com.obmetia.architect.bean.PublishProjectBean;
import com.obmetia.architect.bean.PurchasesDetailBean;
import com.obmetia.architect.bean.QNTokenBean;
import com.obmetia.architect.bean.QuotationsBean;
import com.obmetia.architect.bean.SelectProjectBean;
import com.obmetia.architect.bean.SetPsBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.architect.bean.StockBean;
import com.obmetia.architect.bean.TaskDetailBean;
import com.obmetia.architect.bean.TaskListBean;
import com.obmetia.architect.bean.UploadFileBean;
import com.obmetia.architect.bean.WalletListBean;
import com.obmetia.architect.bean.WarehouseRecordBean;
import com.obmetia.architect.bean.WaringBean;
import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;

import app.base.WeakParams;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口
 */
public interface ApiService {

    //banner详情
    @GET("banner-info")
    Observable<BaseBean<BannerDetailBean>> getBannerInfo(@QueryMap WeakParams params);

    //首页分类
    @POST("base/category")
    Observable<BaseBean<HomeClassifyBean>> getCategories();

    //首页
    @GET("home-page")
    Observable<BaseBean<HomeListBean>> getHomePage();

    //新闻列表
    @GET("news/news-list")
    Observable<BaseBean<NewsBean>> getNewsList(@QueryMap WeakParams params);

    //新闻详情
    @GET("news/news-info")
    Observable<BaseBean<NewsDetailBean>> getNewsDetail(@QueryMap WeakParams params);

    //邀请列表
    @GET("user/invites")
    Observable<BaseBean<JoinListBean>> getInvites(@QueryMap WeakParams params);

    //同意/拒绝邀请
    @PUT("user/invites/{id}/agreed")
    Observable<BaseBean<EmptyBean>> acceptInvite(@Path("id") int id);

    /**
     * Counterpart of acceptInvite: the same invite id goes into the path, only the last segment
     * differs, and no body is sent.
     */
    @PUT("user/invites/{id}/refused")
    Observable<BaseBean<EmptyBean>> refuseInvite(@Path("id") int id);

    //登录相关
    @FormUrlEncoded
    @POST("auth/register")
    Observable<BaseBean<SetPsBean>> register(@FieldMap WeakParams params);


    /**
     * Form-encoded from the map like register, and returns the same SetPsBean type.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<BaseBean<SetPsBean>> login(@FieldMap WeakParams params);

    /**
     * A form-encoded PUT: Retrofit accepts form fields on any verb that carries a body, not only
     * POST.
     */
    @FormUrlEncoded
    @PUT("auth/reset/password")
    Observable<BaseBean<EmptyBean>> resetPassword(@FieldMap WeakParams params);

    /**
     * Asks the server to send a captcha, taking the target and any other fields from the map.
     */
    @FormUrlEncoded
    @POST("common/captcha/send")
    Observable<BaseBean<EmptyBean>> sendCaptcha(@FieldMap WeakParams params);

    /**
     * Checks a captcha the user typed; a failed check shows up in the BaseBean reply, since no
     * data comes back.
     */
    @FormUrlEncoded
    @POST("common/captcha/verify")
    Observable<BaseBean<EmptyBean>> verifyCaptcha(@FieldMap WeakParams params);

    /**
     * Takes no arguments; the path and verb alone select the action.
     */
    @DELETE("user/cancel")
    Observable<BaseBean<EmptyBean>> cancelAccount();

    //人员列表
    @GET("groups/laborers")
    Observable<BaseBean<LaborersBean>> getLaborers(@QueryMap WeakParams params);

    //任务相关
    @GET("tasks")
    Observable<BaseBean<TaskListBean>> getTasks(@QueryMap WeakParams params);

    /**
     * The caller builds the whole payload as a RequestBody, so its media type is whatever the
     * caller set.
     */
    @POST("tasks")
    Observable<BaseBean<EmptyBean>> createTask(@Body RequestBody body);

    /**
     * The id is a String here while sibling task calls take an int; Retrofit writes either into
     * the path through its string value, so both reach the same URL.
     */
    @GET("tasks/{id}")
    Observable<BaseBean<TaskDetailBean>> getTaskDetail(@Path("id") String id, @QueryMap WeakParams params);

    /**
     * Both ids are primitive ints, so project_id and construction_id are always appended to the
     * query string, even when zero; the body carries the rest.
     */
    @POST("tasks/{id}/picking")
    Observable<BaseBean<EmptyBean>> pickTask(@Path("id") int id, @Query("project_id") int project_id, @Query("construction_id") int construction_id, @Body RequestBody body);

    /**
     * DELETE with extra query parameters from the map; no body is sent.
     */
    @DELETE("tasks/{id}")
    Observable<BaseBean<EmptyBean>> deleteTask(@Path("id") String id, @QueryMap WeakParams params);

    /**
     * Same argument shape as pickTask: path id, two always-present query ids and a caller-built
     * body.
     */
    @PUT("tasks/{id}/confirm")
    Observable<BaseBean<EmptyBean>> confirmTask(@Path("id") int id, @Query("project_id") int project_id, @Query("construction_id") int construction_id, @Body RequestBody body);

    //施工记录
    @GET("constructions")
    Observable<BaseBean<ConstructionsBean>> getConstructions(@QueryMap WeakParams params);

    /**
     * Like confirmTask but with only project_id in the query.
     */
    @PUT("constructions/{id}/confirm")
    Observable<BaseBean<EmptyBean>> confirmConstruction(@Path("id") int id, @Query("project_id") int project_id, @Body RequestBody body);

    /**
     * The map's entries scope the delete through the query string.
     */
    @DELETE("constructions/{id}")
    Observable<BaseBean<EmptyBean>> deleteConstruction(@Path("id") int id, @QueryMap WeakParams params);

    //团队
    @GET("groups")
    Observable<BaseBean<GroupListBean>> getGroups(@QueryMap WeakParams params);

    /**
     * Returns EmptyBean, so this call does not hand back the new team's id.
     */
    @POST("groups")
    Observable<BaseBean<EmptyBean>> createGroup(@Body RequestBody body);

    /**
     * The body comes before the path id in the parameter list; Retrofit matches parameters by
     * annotation, not position, so the order has no effect on the URL.
     */
    @PUT("groups/{id}")
    Observable<BaseBean<EmptyBean>> updateGroup(@Body RequestBody body, @Path("id")String id);

    /**
     * Same {id} segment as updateGroup and deleteGroup; only the verb decides whether the team is
     * read, changed or removed.
     */
    @GET("groups/{id}")
    Observable<BaseBean<GroupDetailBean>> getGroupDetail(@Path("id")String id);

    @DELETE("groups/{id}")
    Observable<BaseBean<EmptyBean>> deleteGroup(@Path("id")String id);

    //项目
    @GET("projects/members")
    Observable<BaseBean<LaborersBean>> getProjectMembers(@QueryMap WeakParams params);

    /**
     * List counterpart of getProjectDetail, filtered and paged by the map entries.
     */
    @GET("projects")
    Observable<BaseBean<ProjectListBean>> getProjects(@QueryMap WeakParams params);

    @GET("projects/{id}")
    Observable<BaseBean<ProjectDetailBean>> getProjectDetail(@Path("id")String id);

    /**
     * Unlike the other create calls, this one returns a PublishProjectBean instead of EmptyBean.
     */
    @POST("projects")
    Observable<BaseBean<PublishProjectBean>> createProject(@Body RequestBody body);

    @DELETE("projects/{id}")
    Observable<BaseBean<EmptyBean>> deleteProject(@Path("id")String id);

    /**
     * Sends the captcha as the only form field of a PUT; a null captcha makes Retrofit leave the
     * field out.
     */
    @FormUrlEncoded
    @PUT("projects/{id}/confirm")
    Observable<BaseBean<EmptyBean>> confirmProject(@Path("id")String id, @Field("captcha") String captcha);

    /**
     * Same path as getProjectGroupsPaged; this form takes its whole query from a map.
     */
    @GET("projects/{id}/groups")
    Observable<BaseBean<ProjectGroupsBean>> getProjectGroups(@Path("id")String id, @QueryMap WeakParams params);

    /**
     * Fixed-key form: page and per_page are passed as strings, and a null value leaves that
     * parameter out of the query.
     */
    @GET("projects/{id}/groups")
    Observable<BaseBean<ProjectGroupsBean>> getProjectGroupsPaged(@Path("id") String id, @Query("page") String page, @Query("per_page") String perPage);

     @GET
     Observable<ResponseBody> getWechatAccessToken(@Url String url, @Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

     /**
      * Also aimed at a caller-supplied absolute url; it takes an access token of the kind the
      * previous call returns, plus an id and a format value, and returns the raw body.
      */
     @GET
     Observable<ResponseBody> getWechatUserInfo(@Url String url, @Query("access_token") String accessToken, @Query("unionid") String unionId, @Query("fmt") String fmt);

    /**
     * Posts only the mobile number and code as two form fields and returns nothing on success.
     */
    @FormUrlEncoded
    @POST("login/registerStepOne")
    Observable<BaseBean<EmptyBean>> registerStepOne(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * The Java parameter is verifyCode but the form key sent is code; the annotation value, not
     * the parameter name, decides the key.
     */
    @FormUrlEncoded
    @POST("login/forgetPassStepOne")
    Observable<BaseBean<ForgetBean>> forgetPasswordStepOne(@Field("mobile")String mobile, @Field("code") String verifyCode);


    //第三方登录
    @FormUrlEncoded
    @POST("auth/oauth2")
    Observable<BaseBean<OtherLoginBean>> oauthLogin(@Field("platform") String platform, @Field("id") String id);

    //绑定手机号
    @FormUrlEncoded
    @POST("auth/bind")
    Observable<BaseBean<ForgetBean>> bindMobile(@Field("mobile") String mobile, @Field("type") String type, @Field("id") String id);

    //第三方账号绑定
    @FormUrlEncoded
    @POST("auth/bind")
    Observable<BaseBean<EmptyBean>> bindAccount(@FieldMap WeakParams params);

    /**
     * auth/bind is reached by three methods: bindMobile sends mobile, type and id and reads a
     * ForgetBean, bindAccount sends the map's entries, and this one sends four fixed fields; the
     * last two read EmptyBean.
     */
    @FormUrlEncoded
    @POST("auth/bind")
    Observable<BaseBean<EmptyBean>> bindPlatformAccount(@Field("platform") String platform, @Field("mobile") String mobile, @Field("captcha") String captcha, @Field("id") String id);


    //资料库相关
    @GET("databases")
    Observable<BaseBean<DataBankBean>> getDataBanks(@QueryMap WeakParams params);

    /**
     * Int id, written into the path as its decimal string.
     */
    @GET("databases/{id}")
    Observable<BaseBean<DataBankDetailBean>> getDataBankDetail(@Path("id")int id);

    //建议
    @Multipart
    @POST("user_center/suggest")
    Observable<BaseBean <EmptyBean>> submitSuggestion(@PartMap Map<String,RequestBody> partMap);

    /**
     * All three fields are strings, so the caller formats the order id and codes; a null one is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("pay/pay")
    Observable<BaseBean<PayOrderBean>> payOrder(@Field("order_id") String order_id,@Field("pay_type") String pay_type,@Field("type") String type);

    /**
     * A POST even though it only reads; the order id travels as a form field.
     */
    @FormUrlEncoded
    @POST("user_center/orderInfo")
    Observable<BaseBean<OrderInfoBean>> getOrderInfo(@Field("order_id") String order_id);

    //上传文件
    @Headers({"isIgnoreRepeat:true"})
    @Multipart
    @POST("user/upload")
    Observable<BaseBean <UploadFileBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Takes no arguments; the token comes back inside QNTokenBean.
     */
    @GET("qn-token")
    Observable<BaseBean <QNTokenBean>> getQiniuToken();

    //报销相关
    @GET("reimbursements")
    Observable<BaseBean <ExpenseBean>> getExpenses(@QueryMap WeakParams params);

    /**
     * No parameters; the agreements come back as a BaseDataBean.
     */
    @GET("common/agreements")
    Observable<BaseBean <BaseDataBean>> getAgreements();

    /**
     * A POST that puts every map entry in the query string rather than in a body, so the request
     * body is empty.
     */
    @POST("reimbursements")
    Observable<BaseBean <EmptyBean>> createExpense(@QueryMap WeakParams params);

    /**
     * The four project lookups here share SelectProjectBean, so one result type serves each; only
     * the path prefix differs.
     */
    @GET("reimbursements/projects")
    Observable<BaseBean <SelectProjectBean>> getExpenseProjects(@QueryMap WeakParams params);

    /**
     * constructions/projects is also reached by getProjectSteps, which reads the reply as a
     * different bean.
     */
    @GET("constructions/projects")
    Observable<BaseBean <SelectProjectBean>> getConstructionProjects(@QueryMap WeakParams params);

    @GET("plans/projects")
    Observable<BaseBean <SelectProjectBean>> getPlanProjects(@QueryMap WeakParams params);

    @GET("warehouses/projects")
    Observable<BaseBean <SelectProjectBean>> getWarehouseProjects(@QueryMap WeakParams params);

    /**
     * Parsed as TaskDetailBean, as are several other detail lookups below, for confirm tasks,
     * appliance receives and returns, and approval receives.
     */
    @GET("approvals/tasks/{id}")
    Observable<BaseBean <TaskDetailBean>> getApprovalTaskDetail(@Path("id") String id);

    /**
     * The only approvals detail keyed by an int id.
     */
    @GET("approvals/purchases/{id}")
    Observable<BaseBean <PurchasesDetailBean>> getPurchaseDetail(@Path("id") int id);

    @GET("approvals/confirm/tasks/{id}")
    Observable<BaseBean <TaskDetailBean>> getConfirmTaskDetail(@Path("id") String id);

    /**
     * Approve and reject differ only in the final path segment; neither sends a body.
     */
    @PUT("approvals/purchases/{id}/approved")
    Observable<BaseBean <EmptyBean>> approvePurchase(@Path("id") String id);

    @PUT("approvals/purchases/{id}/rejected")
    Observable<BaseBean <EmptyBean>> rejectPurchase(@Path("id") String id);

    /**
     * Same approved/rejected pair as purchases, for entries under approvals/tasks.
     */
    @PUT("approvals/tasks/{id}/approved")
    Observable<BaseBean <EmptyBean>> approveApprovalTask(@Path("id") String id);

    @PUT("approvals/tasks/{id}/rejected")
    Observable<BaseBean <EmptyBean>> rejectApprovalTask(@Path("id") String id);

    /**
     * Unlike its rejected counterpart, which takes a String id and no body, approving a confirm
     * task sends an int id and a caller-built body.
     */
    @PUT("approvals/confirm/tasks/{id}/approved")
    Observable<BaseBean <EmptyBean>> approveTask(@Path("id") int id, @Body RequestBody body);

    @PUT("approvals/confirm/tasks/{id}/rejected")
    Observable<BaseBean <EmptyBean>> rejectConfirmTask(@Path("id") String id);

    /**
     * Receive record of one appliance, parsed as TaskDetailBean like the other detail screens.
     */
    @GET("appliances/{id}/receives")
    Observable<BaseBean <TaskDetailBean>> getApplianceReceiveDetail(@Path("id") String id);

    //库存
    @GET("stocks")
    Observable<BaseBean <StockBean>> getStocks(@QueryMap WeakParams params);

    /**
     * Stock removal; pairs with inputStock, both posting a caller-built body under
     * warehouses/stocks.
     */
    @POST("warehouses/stocks/output")
    Observable<BaseBean <EmptyBean>> outputStock(@Body RequestBody body);

    /**
     * Returns PlanProductBean, the same type as getPlanProducts.
     */
    @GET("warehouses/stocks/products")
    Observable<BaseBean <PlanProductBean>> getStockProducts(@QueryMap WeakParams params);

    @GET("warehouses/quotations")
    Observable<BaseBean <QuotationsBean>> getQuotations(@QueryMap WeakParams params);

    @GET("appliances")
    Observable<BaseBean <AppliancesBean>> getAppliances(@QueryMap WeakParams params);

    @GET("warehouses/appliances/{id}")
    Observable<BaseBean <TaskDetailBean>> getApplianceDetail(@Path("id") String id);

    /**
     * Receive and return lists both parse into WarehouseRecordBean; only the last path segment
     * differs.
     */
    @GET("warehouses/appliances/receives")
    Observable<BaseBean <WarehouseRecordBean>> getApplianceReceives(@QueryMap WeakParams params);

    @GET("warehouses/appliances/returns")
    Observable<BaseBean <WarehouseRecordBean>> getApplianceReturns(@QueryMap WeakParams params);

    @GET("appliances/{id}/returns")
    Observable<BaseBean <TaskDetailBean>> getApplianceReturnDetail(@Path("id") String id);

    /**
     * Singular return here, while the read and approval calls use the plural returns.
     */
    @POST("appliances/{id}/return")
    Observable<BaseBean <EmptyBean>> returnAppliance(@Path("id") int id, @Body RequestBody body);

    /**
     * Warehouse-side decision on a return; the id is a String here while returnAppliance takes an
     * int.
     */
    @PUT("warehouses/appliances/returns/{id}/approved")
    Observable<BaseBean <EmptyBean>> approveApplianceReturn(@Path("id") String id);

    @PUT("warehouses/appliances/returns/{id}/rejected")
    Observable<BaseBean <EmptyBean>> rejectApplianceReturn(@Path("id") String id);

    /**
     * Parses into MaterialListTaskBean, as getConstructionProducts does.
     */
    @GET("warehouses/appliances/products")
    Observable<BaseBean <MaterialListTaskBean>> getApplianceProducts(@QueryMap WeakParams params);

    /**
     * Plan list; plans/{id} is read by getPlanDetail and replaced by both updatePlan and
     * submitMaterialTool.
     */
    @GET("plans")
    Observable<BaseBean <MaterialAndToolBean>> getPlans(@QueryMap WeakParams params);

    @GET("plans/{id}")
    Observable<BaseBean <PlanDetailBean>> getPlanDetail(@Path("id") int id);

    @GET("plans/products")
    Observable<BaseBean <PlanProductBean>> getPlanProducts(@QueryMap WeakParams params);

    @POST("plans")
    Observable<BaseBean <EmptyBean>> createPlan(@Body RequestBody body);

    /**
     * Same PUT plans/{id} as submitMaterialTool; this one takes a prebuilt RequestBody, listed
     * before the path id.
     */
    @PUT("plans/{id}")
    Observable<BaseBean <EmptyBean>> updatePlan(@Body RequestBody body, @Path("id") int id);

    /**
     * Creates a construction record; listing, confirming and deleting use the constructions paths
     * above.
     */
    @POST("constructions")
    Observable<BaseBean <EmptyBean>> createConstruction(@Body RequestBody body);

    @GET("constructions/{id}/members")
    Observable<BaseBean <ConstructionMemberBean>> getConstructionMembers(@Path("id") String id, @QueryMap WeakParams params);

    /**
     * Product catalogue query; returns MaterialListCommonBean rather than the task-specific list
     * type.
     */
    @GET("products")
    Observable<BaseBean <MaterialListCommonBean>> getProducts(@QueryMap WeakParams params);
    //施工产品列表
    @GET("constructions/{id}/products")
    Observable<BaseBean <MaterialListTaskBean>> getConstructionProducts(@Path("id") String id, @QueryMap WeakParams params);
    //施工审核详情
    @GET("constructions/{id}/review")
    Observable<BaseBean <TaskDetailBean>> getConstructionReview(@Path("id") String id, @QueryMap WeakParams params);

    /**
     * Returns UserInfoBean from the shared library package rather than an app bean.
     */
    @GET("user/profile")
    Observable<BaseBean <UserInfoBean>> getUserProfile();

     /**
      * Password change as form fields in a PUT, separate from resetPassword on
      * auth/reset/password.
      */
     @FormUrlEncoded
     @PUT("user/profile/password")
     Observable<BaseBean<EmptyBean>> changePassword(@FieldMap WeakParams params);

    /**
     * user/profile is read by getUserProfile and written here as form fields.
     */
    @FormUrlEncoded
    @PUT("user/profile")
    Observable<BaseBean<EmptyBean>> updateProfile(@FieldMap WeakParams params);
    /**
     * Unlike updateProfile, this PUT sends its map in the query string, so the body is empty.
     */
    @PUT("user/profile/info")
    Observable<BaseBean<EmptyBean>> updateProfileInfo(@QueryMap WeakParams params);

    /**
     * No arguments; all counts come back in one ApprovalsNumBean.
     */
    @GET("approvals/numbers")
    Observable<BaseBean <ApprovalsNumBean>> getApprovalCounts();

    @GET("user_center/LearnCoinPrice")
    Observable<BaseBean <LearnCoinPriceBean>> getLearnCoinPrice();

    /**
     * Both fields are strings; the created order comes back as CreateOrderBean.
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<BaseBean <CreateOrderBean>> createOrder(@Field("foreign_id") String foreign_id,@Field("type") String type);

    /**
     * Form-encoded from the map; the reply carries no data.
     */
    @FormUrlEncoded
    @POST("order/order-hall-take")
    Observable<BaseBean <EmptyBean>> takeOrderFromHall(@FieldMap WeakParams params);
    //订单管理
    @FormUrlEncoded
    @POST("user/orders")
    Observable<BaseBean <OrderListBean>> getOrders(@Field("page") String page,@Field("status") String status,@Field("keywords") String keywords);

    //财务进账 financials
    @GET("user/financials")
    Observable<BaseBean <FinancialBean>> getFinancials(@QueryMap WeakParams params);

    //业绩
    @GET("achievements")
    Observable<BaseBean <PerformanceBean>> getAchievements(@QueryMap WeakParams params);

    //我的账户 money-log
    @GET("center/money-log")
    Observable<BaseBean <WalletListBean>> getMoneyLog(@QueryMap WeakParams params);
    //用户权限
    @GET("user/powers/{id}")
    Observable<BaseBean <CompanyShowBean>> getUserPowers(@Path("id") String id);
    //帮助手册
    @GET("get-manual")
    Observable<BaseBean <ManualBean>> getManual();
    //审批 - 通过
    @PUT("approvals/receives/{id}/approved")
    Observable<BaseBean <EmptyBean>> approveReceive(@Path("id") String id);
    /**
     * Mirrors approveReceive just above for reimbursements; each sends only the path id.
     */
    @PUT("approvals/reimbursements/{id}/approved")
    Observable<BaseBean <EmptyBean>> approveExpense(@Path("id") String id);

    //审批 - 驳回
    @PUT("approvals/receives/{id}/rejected")
    Observable<BaseBean <EmptyBean>> rejectReceive(@Path("id") String id);
    /**
     * Pairs with approveExpense; only the final segment differs.
     */
    @PUT("approvals/reimbursements/{id}/rejected")
    Observable<BaseBean <EmptyBean>> rejectExpense(@Path("id") String id);

    //审批管理 - 审批列表
    @GET("approvals/tasks")
    Observable<BaseBean <ApprovalsTaskBean>> getApprovalTasks(@QueryMap WeakParams params);

    /**
     * The detail, approve and reject calls under approvals/confirm/tasks/{id} each act on one
     * entry of this list.
     */
    @GET("approvals/confirm/tasks")
    Observable<BaseBean <ApprovalsTaskBean>> getConfirmTasks(@QueryMap WeakParams params);

    @GET("approvals/receives")
    Observable<BaseBean <ApprovalsMaterialBean>> getMaterialReceiveApprovals(@QueryMap WeakParams params);

    @GET("approvals/reimbursements")
    Observable<BaseBean <ApprovalsExpenseBean>> getExpenseApprovals(@QueryMap WeakParams params);

    /**
     * Each approvals list has its own result bean even though all take the same map-based query.
     */
    @GET("approvals/purchases")
    Observable<BaseBean <ApprovalsPurchasesBean>> getPurchaseApprovals(@QueryMap WeakParams params);

    //报错
    @FormUrlEncoded
    @POST("book_package/sendErrorAdvice")
    Observable<BaseBean<EmptyBean>> sendErrorAdvice(@Field("question_id") String question_id, @Field("error_type_id") String error_type_id, @Field("error_content") String error_content);

    //请款 - 申请
    @FormUrlEncoded
    @POST("center/apply-out")
    Observable<BaseBean<EmptyBean>> applyOut(@FieldMap WeakParams params);

    //历史预警
    @GET("center/history-warning")
    Observable<BaseBean<WaringBean>> getWarningHistory(@QueryMap WeakParams params);

    //单页信息
    @GET("page-info")
    Observable<BaseBean<SinglePageBean>> getPageInfo(@Query("sign_type") String sign_type);
    //领料
    @GET("approvals/receives/{id}")
    Observable<BaseBean <TaskDetailBean>> getReceiveDetail(@Path("id") String id);

    /**
     * The int path id follows the body in the parameter list; position does not matter to
     * Retrofit.
     */
    @POST("warehouses/appliances/receives/{id}/output")
    Observable<BaseBean <EmptyBean>> outputApplianceReceive(@Body RequestBody body,@Path("id") int id);

    //入库
    @POST("warehouses/stocks/input")
    Observable<BaseBean <EmptyBean>> inputStock(@Body RequestBody body);

    //获取支付宝账号授权信息
    @POST("oauth/alipay/get_auth_info_str")
    Observable<BaseBean<AuthBean>> getAuthInfoStr();

    //下载文件
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String url);

    // Called by request classes that no screen reaches (demo calls, see README): declared so that they compile.
    // queryByParams posts to auth/login as AuthRequest's login does; each caller reads it as its own bean.
    @FormUrlEncoded
    @POST("auth/login")
    <T> Observable<BaseBean<T>> queryByParams(@FieldMap WeakParams params);

    /**
     * Same endpoint as getConstructionProjects but decoded as StepPublishBean instead of
     * SelectProjectBean; the converter maps the reply onto whichever type is declared.
     */
    @GET("constructions/projects")
    Observable<BaseBean<com.obmetia.architect.bean.StepPublishBean>> getProjectSteps(@QueryMap WeakParams params);

    /**
     * Reads orders/check into CheckOrderBean, referenced by its full name because it is not
     * imported above.
     */
    @GET("orders/check")
    Observable<BaseBean<com.obmetia.architect.bean.CheckOrderBean>> getCheckOrders(@QueryMap WeakParams params);

    /**
     * Same PUT plans/{id} as updatePlan, but the map itself is the body, so the registered
     * converter decides how it is serialised.
     */
    @PUT("plans/{id}")
    Observable<BaseBean<EmptyBean>> submitMaterialTool(@Path("id") int id, @Body WeakParams params);
}
