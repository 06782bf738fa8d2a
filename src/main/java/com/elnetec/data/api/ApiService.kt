/*
 * Declares the Retrofit endpoints the client builds: fixed paths below the base URL for the
 * starting resources and for media, and one commands path whose methods differ only in the answer
 * type decoded. The remaining getters take a full link read from an earlier resource's HAL links,
 * so each can be called only after that resource has been fetched. The Rx types run their call on
 * subscription, while refreshToken returns a plain Call so the authenticator can run it
 * synchronously on OkHttp's thread.
 */
package com.elnetec.data.api

import com.elnetec.data.api.model.ApiActivationMethods
import com.elnetec.data.api.model.ApiAlgoliaSearchContext
import com.elnetec.data.api.model.ApiAppConfig
import com.elnetec.data.api.model.ApiAssociatedDevice
import com.elnetec.data.api.model.ApiAssociatedDevices
import com.elnetec.data.api.model.ApiAudiobook
import com.elnetec.data.api.model.ApiCategories
import com.elnetec.data.api.model.ApiConsentState
import com.elnetec.data.api.model.ApiDrmLicense
import com.elnetec.data.api.model.ApiMedia
import com.elnetec.data.api.model.ApiMessagesPage
import com.elnetec.data.api.model.ApiPack
import com.elnetec.data.api.model.ApiPlaybackProgressesPage
import com.elnetec.data.api.model.ApiPlayer
import com.elnetec.data.api.model.ApiProductReviewsPage
import com.elnetec.data.api.model.ApiProductsPage
import com.elnetec.data.api.model.ApiRatingsPage
import com.elnetec.data.api.model.ApiRecentlyPlayed
import com.elnetec.data.api.model.ApiScreen
import com.elnetec.data.api.model.ApiSubscription
import com.elnetec.data.api.model.ApiToken
import com.elnetec.data.api.model.ApiUser
import com.elnetec.data.api.model.ApiVisitor
import com.elnetec.data.api.request.RefreshTokenCommand
import com.elnetec.data.api.request.RequestDrmLicenseCommand
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The app's REST API. A few entry paths; everything else is reached through the links of the
 * resources they return. Commands are posted as Any, so that Gson writes each command's own
 * fields beside its name.
 */
interface ApiService {
    /**
     * An entry point that needs no links. Its catalogs map to the Visitor entity.
     */
    @GET("visitor")
    fun getVisitor(): Single<ApiVisitor>

    /**
     * Its nested android_version is flattened into plain AppConfig values by the mapper.
     */
    @GET("app-config")
    fun getAppConfig(): Single<ApiAppConfig>

    @GET("user")
    fun getUser(): Single<ApiUser>

    /** The content languages the server offers. */
    @GET("content-languages")
    fun getContentLangs(): Single<List<com.elnetec.data.api.model.ApiContentLang>>

    /**
     * The id goes only into the path, so ApiMedia.toEntity is given the same id to key the stored
     * Media.
     */
    @GET("audiobooks/{id}/media")
    fun getMedia(@Path("id") audiobookId: String): Single<ApiMedia>

    /** Commands answered by status alone. */
    @POST("commands")
    fun send(@Body command: Any): Completable

    /** Sign-in and registration commands, answered with a token. */
    @POST("commands")
    fun authenticate(@Body command: Any): Single<ApiToken>

    /** Called by the client itself, when the server refuses a token. */
    @POST("commands")
    fun refreshToken(@Body command: RefreshTokenCommand): Call<ApiToken>

    /** AddKidsDevice and AddFamilyDevice, answered with the new device. */
    @POST("commands")
    fun addDevice(@Body command: Any): Single<ApiAssociatedDevice>

    /**
     * Posted to the same commands path as the methods above; only the decoded answer type differs.
     */
    @POST("commands")
    fun requestDrmLicense(@Body command: RequestDrmLicenseCommand): Single<ApiDrmLicense>

    /**
     * Retrofit uses an absolute link in place of the base URL and resolves a relative one against
     * it.
     */
    @GET
    fun getScreen(@Url url: String): Single<ApiScreen>

    /**
     * Paged: pass a page's linkNext back here for the following page, until linkNext is null.
     */
    @GET
    fun getProductsPage(@Url url: String): Single<ApiProductsPage>

    @GET
    fun getAudiobook(@Url url: String): Single<ApiAudiobook>

    @GET
    fun getPack(@Url url: String): Single<ApiPack>

    @GET
    fun getCategories(@Url url: String): Single<ApiCategories>

    /**
     * Its mapper keeps only the items and drops the paging numbers.
     */
    @GET
    fun getRatings(@Url url: String): Single<ApiRatingsPage>

    @GET
    fun getReviews(@Url url: String): Single<ApiProductReviewsPage>

    @GET
    fun getPlaybackProgresses(@Url url: String): Single<ApiPlaybackProgressesPage>

    /**
     * Its items are products, mapped just as the items of a products page are.
     */
    @GET
    fun getRecentlyPlayed(@Url url: String): Single<ApiRecentlyPlayed>

    @GET
    fun getPlayer(@Url url: String): Single<ApiPlayer>

    /** An audiobook's access: the user's license-channels link with ?audiobook=. */
    @GET
    fun getLicense(@Url url: String): Single<com.elnetec.data.api.model.ApiAudiobookLicense>

    @GET
    fun getSubscription(@Url url: String): Single<ApiSubscription>

    @GET
    fun getActivationMethods(@Url url: String): Single<ApiActivationMethods>

    @GET
    fun getAssociatedDevices(@Url url: String): Single<ApiAssociatedDevices>

    @GET
    fun getConsentState(@Url url: String): Single<ApiConsentState>

    @GET
    fun getMessages(@Url url: String): Single<ApiMessagesPage>

    /** An audiobook's attachments: its self link with /attachments. */
    @GET
    fun getAttachments(@Url url: String): Single<com.elnetec.data.api.model.ApiAttachmentsPage>

    @GET
    fun getAlgoliaSearchContext(@Url url: String): Single<ApiAlgoliaSearchContext>

    /** What to listen to after the audiobook. */
    @GET("audiobooks/{id}/recommended-after")
    fun getRecommendedAfter(@Path("id") audiobookId: String): Single<com.elnetec.data.api.model.ApiRecommendedAfter>
}
