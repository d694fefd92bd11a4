/*
 * Declares the backend's REST endpoints as a Retrofit interface, where each method returns an
 * RxJava Observable of its typed response. The methods fall into three kinds: list reads that are
 * filtered, sorted and paged through query parameters; single-resource reads keyed by a UUID path
 * segment; and PATCH or POST writes that carry a JSON body. Retrofit builds the implementation at
 * runtime and resolves each relative path against its configured base URL. Retrofit leaves a query
 * parameter out of the URL when its argument is null, so the filter, sort, include and paging
 * arguments may all be passed as null.
 */
package com.nordalix.conversations.sdk.repository.networking.infrastructure;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.nordalix.conversations.repository.networking.model.AgentRequestBody;
import com.nordalix.conversations.repository.networking.model.ConnectionRequestBody;
import com.nordalix.conversations.repository.networking.model.ConnectionRequestRequestBody;
import com.nordalix.conversations.repository.networking.model.ConnectionRequestResponse;
import com.nordalix.conversations.repository.networking.model.ConversationRequestBody;
import com.nordalix.conversations.repository.networking.model.GetAgentByIdResponse;
import com.nordalix.conversations.repository.networking.model.GetAgentsResponse;
import com.nordalix.conversations.repository.networking.model.GetBotByIdResponse;
import com.nordalix.conversations.repository.networking.model.GetConnectionByIdResponse;
import com.nordalix.conversations.repository.networking.model.GetConnectionResponse;
import com.nordalix.conversations.repository.networking.model.GetConversationByIdResponse;
import com.nordalix.conversations.repository.networking.model.GetConversationsResponse;
import com.nordalix.conversations.repository.networking.model.GetMessageByIdResponse;
import com.nordalix.conversations.repository.networking.model.GetMessagesResponse;
import com.nordalix.conversations.repository.networking.model.GetVisitorByIdResponse;
import com.nordalix.conversations.repository.networking.model.MessageRequestBody;
import com.nordalix.conversations.repository.networking.model.PatchAgentByIdResponse;
import com.nordalix.conversations.repository.networking.model.PatchConnectionByIdResponse;
import com.nordalix.conversations.repository.networking.model.PatchConversationByIdResponse;
import com.nordalix.conversations.repository.networking.model.PatchSettingsResponse;
import com.nordalix.conversations.repository.networking.model.PostMessageResponse;
import com.nordalix.conversations.repository.networking.model.SettingsRequestBody;
import com.nordalix.conversations.repository.networking.model.VisitorRequestBody;
import com.nordalix.conversations.repository.networking.model.WebsocketTokenResponse;
import com.nordalix.conversations.sdk.repository.agents.GetAgentSelfResponse;

import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;

public interface DefaultApi {
    /**
     * Each element of filter is sent as its own repeated filter parameter. The page argument goes
     * out as one opaque string rather than as separate offset and limit values.
     */
    @GET("agents")
    Observable<GetAgentsResponse> agentsGet(
            @Query("include") String include,
            @Query("filter") List<Object> filter,
            @Query("sort") String sort,
            @Query("page") String page
    );

    /**
     * The UUID's string form fills the {id} segment. A null id fails before any request is made,
     * because Retrofit rejects null path values.
     */
    @GET("agents/{id}")
    Observable<GetAgentByIdResponse> agentsIdGet(
            @Path("id") java.util.UUID id
    );

    /**
     * The static Content-Type header goes with the serialized AgentRequestBody. The same header
     * appears on every PATCH here and on each POST that carries a body.
     */
    @Headers("Content-Type:application/json")
    @PATCH("agents/{id}")
    Observable<PatchAgentByIdResponse> agentsIdPatch(
            @Path("id") java.util.UUID id,
            @Body AgentRequestBody agentRequestBody
    );

    @GET("agents/myself")
    Observable<GetAgentSelfResponse> agentsMyselfGet();

    @GET("bots/{id}")
    Observable<GetBotByIdResponse> botsIdGet(
            @Path("id") java.util.UUID id
    );

    @Headers("Content-Type:application/json")
    @POST("connectionRequest")
    Observable<ConnectionRequestResponse> connectionRequestPost(
            @Body ConnectionRequestRequestBody connectionRequestRequestBody
    );

    /**
     * offset and limit map to page[offset] and page[limit]; for example, offset 40 with limit 20
     * asks for twenty items after the first forty. parentId is a boxed Integer, so null drops it
     * from the query.
     */
    @GET("connections")
    Observable<GetConnectionResponse> connectionsGet(
            @Query("filter") List<Object> filter,
            @Query("sort") String sort,
            @Query("page[offset]") Integer offset,
            @Query("page[limit]") Integer limit,
            @Query("parent_id") Integer parentId
    );

    @GET("connections/{id}")
    Observable<GetConnectionByIdResponse> connectionsIdGet(
            @Path("id") java.util.UUID id
    );

    @Headers("Content-Type:application/json")
    @PATCH("connections/{id}")
    Observable<PatchConnectionByIdResponse> connectionsIdPatch(
            @Path("id") java.util.UUID id,
            @Body ConnectionRequestBody connectionRequestBody
    );

    /**
     * filterUpdatedAtGt is sent unchanged as filter[updated_at][gt], so the caller must format it
     * as the server expects. The page string and the page[offset]/page[limit] pair are independent
     * parameters, and each is sent whenever it is non-null.
     */
    @GET("conversations")
    Observable<GetConversationsResponse> conversationsGet(
            @Query("include") String include,
            @Query("filter[updated_at][gt]") String filterUpdatedAtGt,
            @Query("sort") String sort,
            @Query("page[offset]") Integer offset,
            @Query("page[limit]") Integer limit,
            @Query("page") String page
    );

    /**
     * Unlike agentsIdGet, this read takes an include query alongside the path id; passing null
     * leaves include out of the URL.
     */
    @GET("conversations/{id}")
    Observable<GetConversationByIdResponse> conversationsIdGet(
            @Path("id") java.util.UUID id,
            @Query("include") String include
    );

    @Headers("Content-Type:application/json")
    @PATCH("conversations/{id}")
    Observable<PatchConversationByIdResponse> conversationsIdPatch(
            @Path("id") java.util.UUID id,
            @Body ConversationRequestBody conversationRequestBody
    );

    /**
     * filterConversationId narrows the list to one conversation through filter[conversation.id]; a
     * null value removes that filter from the query string entirely.
     */
    @GET("messages")
    Observable<GetMessagesResponse> messagesGet(
            @Query("filter[conversation.id]") java.util.UUID filterConversationId,
            @Query("include") String include,
            @Query("filter[updated_at][gt]") String filterUpdatedAtGt,
            @Query("sort") String sort,
            @Query("page[offset]") Integer offset,
            @Query("page[limit]") Integer limit,
            @Query("page") String page
    );

    @GET("messages/{id}")
    Observable<GetMessageByIdResponse> messagesIdGet(
            @Path("id") java.util.UUID id,
            @Query("include") String include
    );

    @Headers("Content-Type:application/json")
    @POST("messages")
    Observable<PostMessageResponse> messagesPost(
            @Body MessageRequestBody messageRequestBody
    );

    /**
     * The account id travels in the X-ACCOUNT-ID request header rather than the path, and Retrofit
     * skips a header whose value is null.
     */
    @Headers("Content-Type:application/json")
    @PATCH("settings")
    Observable<PatchSettingsResponse> settingsPatch(
            @Body SettingsRequestBody settingsRequestBody,
            @Header("X-ACCOUNT-ID") String xACCOUNTID
    );

    @GET("visitors/{id}")
    Observable<GetVisitorByIdResponse> visitorsIdGet(
            @Path("id") java.util.UUID id
    );

    /**
     * The reply is parsed into the same GetVisitorByIdResponse type that visitorsIdGet returns.
     */
    @Headers("Content-Type:application/json")
    @PATCH("visitors/{id}")
    Observable<GetVisitorByIdResponse> visitorsIdPatch(
            @Path("id") java.util.UUID id,
            @Body VisitorRequestBody visitorRequestBody
    );

    /**
     * Create a token for a client-side realtime connection.
     */
    @POST("websocketTokens")
    Observable<WebsocketTokenResponse> websocketTokensPost();

}
