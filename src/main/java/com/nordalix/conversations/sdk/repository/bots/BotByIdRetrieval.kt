package com.nordalix.conversations.sdk.repository.bots

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.bots.BotEntityQueries
import com.nordalix.conversations.sdk.repository.RepositoryRetrieval
import com.nordalix.conversations.sdk.repository.extensions.asFlowableList
import com.nordalix.conversations.telemetry.Telemetry

import lb.b_2
import lb.i_2

class BotByIdRetrieval(
    private val botEntityQueries: BotEntityQueries,
    override val schedulers: RxSchedulers,
    override val telemetry: Telemetry
) : RepositoryRetrieval<RetrieveBotRequest.ById, Bot>() {

    override fun getApi(request: RetrieveBotRequest.ById): b_2 =
        b_2.k()

    /**
     * The bot UUID is queried in its toString() form. Each entity goes through
     * Bot.from(BotEntity), which throws on an unrecognised stored type.
     */
    override fun queryDatabase(request: RetrieveBotRequest.ById): i_2<List<Bot>> =
        botEntityQueries.selectById(request.botId.toString())
            .asFlowableList(schedulers)
            .C { botEntities -> botEntities.map { bot -> Bot.from(bot) } }
}
