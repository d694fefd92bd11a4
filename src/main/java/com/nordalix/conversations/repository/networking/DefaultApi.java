/*
 * Declares, for Retrofit, the REST calls for websocket tokens, agents, bots, connection requests,
 * connections, conversations, messages, settings and visitors. Each path is relative, so Retrofit
 * resolves it against the base URL of the Retrofit instance that creates this interface. Every
 * method returns a Call, so nothing is sent until the caller runs execute() or enqueue(), and a
 * Call runs only once, with clone() giving a fresh copy for a retry. Each method that takes a body
 * marks it as JSON with a fixed Content-Type header, while the converter on that Retrofit instance
 * turns the body object into bytes.
 */
package com.nordalix.conversations.repository.networking;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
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

import java.util.List;
import java.util.UUID;

import retrofit2.Call;

public interface DefaultApi {
  /**
   * Creates a websocket token
   *
   */
  @POST("websocketTokens")
  Call<WebsocketTokenResponse> websocketTokensPost();


  /**
   * Fetches multiple agents
   *
   */
  @GET("agents")
  Call<GetAgentsResponse> agentsGet(@Query("include") String include,
      @Query("filter") List<Object> filter,
      @Query("sort") String sort,
      @Query("page") String page);


  /**
   * Fetches the current agent
   *
   */
  @GET("agents/myself")
  Call<GetAgentByIdResponse> agentsMyselfGet();


  /**
   * Fetches a single agent
   *
   */
  @GET("agents/{id}")
  Call<GetAgentByIdResponse> agentsIdGet(@Path("id") UUID id);


  /**
   * Updates a single agent
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PATCH("agents/{id}")
  Call<PatchAgentByIdResponse> agentsIdPatch(@Path("id") UUID id, @Body AgentRequestBody body);


  /**
   * Fetches a single bot
   *
   */
  @GET("bots/{id}")
  Call<GetBotByIdResponse> botsIdGet(@Path("id") UUID id);


  /**
   * Creates a connection request
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("connectionRequest")
  Call<ConnectionRequestResponse> connectionRequestPost(@Body ConnectionRequestRequestBody body);


  /**
   * Fetches multiple connections
   *
   */
  @GET("connections")
  Call<GetConnectionResponse> connectionsGet(@Query("filter") List<Object> filter,
      @Query("sort") String sort,
      @Query("page[offset]") Integer pageOffset,
      @Query("page[limit]") Integer pageLimit,
      @Query("parent_id") Integer parentId);


  /**
   * Fetches a single connection
   *
   */
  @GET("connections/{id}")
  Call<GetConnectionByIdResponse> connectionsIdGet(@Path("id") UUID id);


  /**
   * Updates a connection
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PATCH("connections/{id}")
  Call<PatchConnectionByIdResponse> connectionsIdPatch(@Path("id") UUID id, @Body ConnectionRequestBody body);


  /**
   * Fetches multiple conversations
   *
   */
  @GET("conversations")
  Call<GetConversationsResponse> conversationsGet(@Query("include") String include,
      @Query("filter") List<Object> filter,
      @Query("sort") String sort,
      @Query("page[offset]") Integer pageOffset,
      @Query("page[limit]") Integer pageLimit,
      @Query("page") String page,
      @Query("filter[updated_at][gt]") String filterUpdatedAtGt);


  /**
   * Fetches a single conversation
   *
   */
  @GET("conversations/{id}")
  Call<GetConversationByIdResponse> conversationsIdGet(@Path("id") UUID id, @Query("include") String include);


  /**
   * Updates a conversation
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PATCH("conversations/{id}")
  Call<PatchConversationByIdResponse> conversationsIdPatch(@Path("id") UUID id, @Body ConversationRequestBody body);


  /**
   * Fetches multiple messages
   *
   */
  @GET("messages")
  Call<GetMessagesResponse> messagesGet(@Query("filter[conversation.id]") UUID filterConversationId,
      @Query("include") String include,
      @Query("filter") List<Object> filter,
      @Query("sort") String sort,
      @Query("page[offset]") Integer pageOffset,
      @Query("page[limit]") Integer pageLimit,
      @Query("page") String page,
      @Query("filter[updated_at][gt]") String filterUpdatedAtGt);


  /**
   * Fetches a single message
   *
   */
  @GET("messages/{id}")
  Call<GetMessageByIdResponse> messagesIdGet(@Path("id") UUID id, @Query("include") String include);


  /**
   * Sends a new message
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("messages")
  Call<PostMessageResponse> messagesPost(@Body MessageRequestBody body);


  /**
   * Updates settings
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PATCH("settings")
  Call<PatchSettingsResponse> settingsPatch(@Body SettingsRequestBody body, @Header("X-ACCOUNT-ID") String xACCOUNTID);


  /**
   * Fetches a single visitor
   *
   */
  @GET("visitors/{id}")
  Call<GetVisitorByIdResponse> visitorsIdGet(@Path("id") UUID id);


  /**
   * Updates a visitor
   *
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PATCH("visitors/{id}")
  Call<GetVisitorByIdResponse> visitorsIdPatch(@Path("id") UUID id, @Body VisitorRequestBody body);

}
