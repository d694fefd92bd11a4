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

import lb.m_2;

public interface DefaultApi {
    /**
     * Each element of filter becomes its own repeated "filter" query parameter. An empty list adds
     * no parameter.
     */
    @GET("agents")
    m_2<GetAgentsResponse> agentsGet(
            @Query("include") String include,
            @Query("filter") List<Object> filter,
            @Query("sort") String sort,
            @Query("page") String page
    );

    @GET("agents/{id}")
    m_2<GetAgentByIdResponse> agentsIdGet(
            @Path("id") java.util.UUID id
    );

    /**
     * The Content-Type header is fixed here and is not derived from the body converter.
     */
    @Headers("Content-Type:application/json")
    @PATCH("agents/{id}")
    m_2<PatchAgentByIdResponse> agentsIdPatch(
            @Path("id") java.util.UUID id,
            @Body AgentRequestBody agentRequestBody
    );

    /**
     * "myself" is a literal segment, not an id placeholder.
     */
    @GET("agents/myself")
    m_2<GetAgentSelfResponse> agentsMyselfGet();

    @GET("bots/{id}")
    m_2<GetBotByIdResponse> botsIdGet(
            @Path("id") java.util.UUID id
    );

    @Headers("Content-Type:application/json")
    @POST("connectionRequest")
    m_2<ConnectionRequestResponse> connectionRequestPost(
            @Body ConnectionRequestRequestBody connectionRequestRequestBody
    );

    /**
     * Paging is by offset and limit, for example offset 40 with limit 20 asks for the third page
     * of 20. parentId is an Integer, not a UUID like the other ids.
     */
    @GET("connections")
    m_2<GetConnectionResponse> connectionsGet(
            @Query("filter") List<Object> filter,
            @Query("sort") String sort,
            @Query("page[offset]") Integer offset,
            @Query("page[limit]") Integer limit,
            @Query("parent_id") Integer parentId
    );

    @GET("connections/{id}")
    m_2<GetConnectionByIdResponse> connectionsIdGet(
            @Path("id") java.util.UUID id
    );

    @Headers("Content-Type:application/json")
    @PATCH("connections/{id}")
    m_2<PatchConnectionByIdResponse> connectionsIdPatch(
            @Path("id") java.util.UUID id,
            @Body ConnectionRequestBody connectionRequestBody
    );

    /**
     * Both the bracketed page[offset]/page[limit] keys and a plain "page" key exist. Any non-null
     * combination is sent together; nothing here chooses between them.
     */
    @GET("conversations")
    m_2<GetConversationsResponse> conversationsGet(
            @Query("include") String include,
            @Query("filter[updated_at][gt]") String filterUpdatedAtGt,
            @Query("sort") String sort,
            @Query("page[offset]") Integer offset,
            @Query("page[limit]") Integer limit,
            @Query("page") String page
    );

    /**
     * include is optional; null leaves it out of the query.
     */
    @GET("conversations/{id}")
    m_2<GetConversationByIdResponse> conversationsIdGet(
            @Path("id") java.util.UUID id,
            @Query("include") String include
    );

    @Headers("Content-Type:application/json")
    @PATCH("conversations/{id}")
    m_2<PatchConversationByIdResponse> conversationsIdPatch(
            @Path("id") java.util.UUID id,
            @Body ConversationRequestBody conversationRequestBody
    );

    /**
     * filterConversationId limits results to one conversation. Passed as null, the filter is not
     * sent at all.
     */
    @GET("messages")
    m_2<GetMessagesResponse> messagesGet(
            @Query("filter[conversation.id]") java.util.UUID filterConversationId,
            @Query("include") String include,
            @Query("filter[updated_at][gt]") String filterUpdatedAtGt,
            @Query("sort") String sort,
            @Query("page[offset]") Integer offset,
            @Query("page[limit]") Integer limit,
            @Query("page") String page
    );

    @GET("messages/{id}")
    m_2<GetMessageByIdResponse> messagesIdGet(
            @Path("id") java.util.UUID id,
            @Query("include") String include
    );

    @Headers("Content-Type:application/json")
    @POST("messages")
    m_2<PostMessageResponse> messagesPost(
            @Body MessageRequestBody messageRequestBody
    );

    /**
     * The account id goes in the X-ACCOUNT-ID header, not in the path or body. A null value omits
     * the header.
     */
    @Headers("Content-Type:application/json")
    @PATCH("settings")
    m_2<PatchSettingsResponse> settingsPatch(
            @Body SettingsRequestBody settingsRequestBody,
            @Header("X-ACCOUNT-ID") String xACCOUNTID
    );

    @GET("visitors/{id}")
    m_2<GetVisitorByIdResponse> visitorsIdGet(
            @Path("id") java.util.UUID id
    );

    /**
     * The PATCH reply is parsed into the same type as the GET by id.
     */
    @Headers("Content-Type:application/json")
    @PATCH("visitors/{id}")
    m_2<GetVisitorByIdResponse> visitorsIdPatch(
            @Path("id") java.util.UUID id,
            @Body VisitorRequestBody visitorRequestBody
    );

    /**
     * Create a token for a client-side realtime connection.
     */
    @POST("websocketTokens")
    m_2<WebsocketTokenResponse> websocketTokensPost();

}
