/*
 * Builds purchase, pricing and discount requests for the RIGHTV backend. Each public method gives
 * getService().a either a lambda or a PurchaseRequest object that issues the call. It then hands
 * the result's response to AppLogger.checkResponse, returns the result unchanged and routes any
 * Throwable to AppLogger.logError. buildOrderCall chooses between the plain and the discounted
 * OrderVideo query, and PaymentMode supplies the text sent as payment_mode. All three order
 * variants hit the same OrderVideo endpoint with different parameter sets.
 */
package tv.lanvino.com.androidrightvsdk.services;

import b.a.d.f;
import b.a.d.g;
import b.a.f_2;

import org.d.a_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import tv.lanvino.com.androidrightvsdk.models.DiscountResult;
import tv.lanvino.com.androidrightvsdk.models.GenericResult;
import tv.lanvino.com.androidrightvsdk.models.PricingOptionListResult;
import tv.lanvino.com.androidrightvsdk.settings.AppLogger;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public final class OrderService extends BaseRetrofitService {

    /**
     * Pricing results are checked through getGenericResponseModel, while the order and discount
     * methods below check getResponse instead.
     */
    public final f_2<PricingOptionListResult> getPricingMatrix2(long aPricingMatrixId) {
        return getService().a((g<RightVWebService, a_2<? extends PricingOptionListResult>>) responseListService -> responseListService.getPricingMatrix(aPricingMatrixId))
                .b(responseListResult -> {
                    AppLogger.checkResponse(responseListResult.getGenericResponseModel());
                    return responseListResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    public final f_2<GenericResult> purchaseVideo(String aExternalVideoId, boolean aSubscription) {
        // Sends the subscription flag as the literal text true or false rather than as a Boolean
        // query value.
        return getService().a((g<RightVWebService, a_2<? extends GenericResult>>) rightVService -> rightVService.orderVideo(aExternalVideoId, aSubscription ? "true" : "false"))
                .b(aGenericResult -> {
                    AppLogger.checkResponse(aGenericResult.getResponse());
                    return aGenericResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    public final f_2<GenericResult> purchaseVideoExtended(String aExternalVideoId,
                                                          long aPricingId,
                                                          long aDiscountedOptionId,
                                                          PaymentMode aPaymentMode,
                                                          String aPinCode,
                                                          double aPrice) {

        // The PurchaseRequest constructor takes the arguments in a different order from this
        // method: discounted option id first, then video id, pricing id, payment mode, price and
        // pin code. That order matches the leading parameters of buildOrderCall.
        return getService().a(new PurchaseRequest(aDiscountedOptionId,aExternalVideoId,aPricingId, aPaymentMode,aPrice,aPinCode))
                .b(aGenericResult -> {
                    AppLogger.checkResponse(aGenericResult.getResponse());
                    return aGenericResult;
                })
                .a((f<Throwable>) t -> AppLogger.logError(t));
    }

    /**
     * Chooses the OrderVideo variant from the discount id. A positive id such as 7 sends
     * discounted_option_id=7 through orderVideoExtendedDiscounted, while 0 or a negative id leaves
     * that parameter out through orderVideoExtended. The payment mode is sent as its label, not as
     * its constant name.
     */
    static final a_2 buildOrderCall(long aDiscountedOptionId,
                                    String aExternalVideoId,
                                    long aPricingId,
                                    PaymentMode aPaymentMode,
                                    double aPrice,
                                    String aPinCode,
                                    String modelExternalId,
                                    RightVWebService rightVService) throws Exception {

        if (aDiscountedOptionId > 0)
            return rightVService.orderVideoExtendedDiscounted(aExternalVideoId,aPricingId,aDiscountedOptionId,aPaymentMode.label,aPrice,aPinCode,modelExternalId);
        else
            return rightVService.orderVideoExtended(aExternalVideoId,aPricingId, aPaymentMode.label,aPrice,aPinCode,modelExternalId);
    };

    /**
     * Sends the segment under the external_id query name.
     */
    public final f_2<DiscountResult> getDiscount2(String aUserSegment){
        return getService().a((g<RightVWebService, a_2<? extends DiscountResult>>) rightVService -> rightVService.getDiscount(aUserSegment))
        .b(dResult -> {
            AppLogger.checkResponse(dResult.getResponse());
                return dResult;
        })
        .a((f<Throwable>) t -> AppLogger.logError(t));
    }


    @Override
    protected final Object createWebService() {
        return getRetrofit(AppSettings.Backend.RIGHTV).create(RightVWebService.class);
    }

    /**
     * Each constant carries the text the backend receives as payment_mode, and only that label is
     * sent. For example, internal_prepaid goes out as internal prepaid, with Retrofit encoding the
     * space.
     */
    public enum PaymentMode {
        normal("normal"),
        internal_prepaid("internal prepaid"),
        prepaid("prepaid");

        /**
         * buildOrderCall reads this field directly, which Java allows because the enum is nested
         * in the same top-level class.
         */
        private String label;

        PaymentMode(String aLabel) {
            this.label = aLabel;
        }
    }
    /**
     * The three orderVideo methods map to one endpoint and differ only in which optional
     * parameters they send.
     */
    public interface RightVWebService {
        @GET("OrderVideo")
        f_2<GenericResult> orderVideo(@Query("external_video_id") String aExternalVideoId,
                                      @Query("subscription") String aSubscription);

        @GET("OrderVideo")
        f_2<GenericResult> orderVideoExtended(@Query("external_video_id") String aExternalVideoId,
                                              @Query("pricing_id") long aPricingId,
                                              @Query("payment_mode") String aPaymentModel,
                                              @Query("price") double aPrice,
                                              @Query("pin_code") String aPinCode,
                                              @Query("model_external_id") String modelExternalId);

        @GET("OrderVideo")
        f_2<GenericResult> orderVideoExtendedDiscounted(@Query("external_video_id") String aExternalVideoId,
                                                        @Query("pricing_id") long aPricingId,
                                                        @Query("discounted_option_id") long aDiscountedOptionId,
                                                        @Query("payment_mode") String aPaymentModel,
                                                        @Query("price") double aPrice,
                                                        @Query("pin_code") String aPinCode,
                                                        @Query("model_external_id") String modelExternalId);

        @GET("GetPricingMatrix")
        f_2<PricingOptionListResult> getPricingMatrix(@Query("pricing_matrix_id") long aPricingMatrixId);

        @GET("GetDiscount")
        f_2<DiscountResult> getDiscount(@Query("external_id") String aUserSegment);

    }
}
