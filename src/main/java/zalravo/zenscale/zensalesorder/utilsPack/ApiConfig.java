/*
 * Retrofit implements these methods: for each one, @FormUrlEncoded with @FieldMap writes every map
 * entry as a form field of the POST body, the @POST path is resolved against the base URL of the
 * Retrofit that created the implementation, and that Retrofit's Gson converter parses the reply
 * into the declared type. Each method returns an unstarted Call, and nothing is sent until execute
 * or enqueue. A null key or value in the map makes Retrofit throw instead of sending.
 */
package zalravo.zenscale.zensalesorder.utilsPack;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import zalravo.zenscale.zensalesorder.modelResponses.ResponseArrayAttribute;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseAttributeMaterial;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseAgent;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseChnagePassword;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCountry;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCustomer;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseCustomerCreate;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseDiscount;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseHeaderDiscount;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseInvoiceType;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseLogin;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseMaterial;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseMaterialCalculation;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseSaleOrderList;
import zalravo.zenscale.zensalesorder.modelResponses.ResponseSaving;

/**
 * Every request of the app: a form-encoded POST of one parameter map. The first two go to the
 * sign-in service, the others to the company's sales backend (RetrofitInstance).
 */
public interface ApiConfig {
    @FormUrlEncoded
    @POST("signin")
    Call<ResponseLogin> apiCallsignInRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("restore_password")
    Call<ResponseChnagePassword> apiCallRestorePassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("invoice_type")
    Call<ResponseInvoiceType> apiCallInvoiceType(@FieldMap Map<String, String> map);

    /**
     * Object maps let callers put non-text values; Retrofit sends each value's toString() as the
     * field.
     */
    @FormUrlEncoded
    @POST("saleorder_list")
    Call<ResponseSaleOrderList> apiCallSaleOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("discount_list")
    Call<ResponseDiscount> apiCallDiscountList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("header_discount")
    Call<ResponseHeaderDiscount> apiCallHeaderDiscount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("generate_saleorder")
    Call<ResponseSaving> apiCallGenerateSaleOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("agent_list")
    Call<ResponseAgent> apiCallAgentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("customer_list")
    Call<ResponseCustomer> apiCallCustomerList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("create_customer")
    Call<ResponseCustomerCreate> apiCallCreateCustomer(@FieldMap Map<String, String> map);

    /**
     * Sales channel and country lists share ResponseCountry, so both replies must carry "success"
     * and "data" for its fields to fill.
     */
    @FormUrlEncoded
    @POST("sales_channel")
    Call<ResponseCountry> apiCallSalesChannel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("country")
    Call<ResponseCountry> apiCallCountry(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("attribute_material_list")
    Call<ResponseAttributeMaterial> apiCallAttributeMaterialList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("material_list")
    Call<ResponseMaterial> apiCallMaterialList(@FieldMap Map<String, Object> map);

    /**
     * One line per call: the reply's data is a single object, where attribute_calculation below
     * returns an array.
     */
    @FormUrlEncoded
    @POST("material_calculation")
    Call<ResponseMaterialCalculation> apiCallMaterialCalculation(@FieldMap Map<String, Object> map);

    /**
     * The map holds only text, so a list of size lines has to be turned into one JSON string
     * before it goes in.
     */
    @FormUrlEncoded
    @POST("attribute_calculation")
    Call<ResponseArrayAttribute> apiCallAttributeCalculation(@FieldMap Map<String, String> map);
}
