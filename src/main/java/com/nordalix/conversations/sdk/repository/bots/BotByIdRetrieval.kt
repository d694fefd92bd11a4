/*
 * Reads one bot by id from the local database only, mapping stored rows to Bot models.
 */
package com.nordalix.conversations.sdk.repository.bots

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.bots.BotEntityQueries
import com.nordalix.conversations.sdk.repository.RepositoryRetrieval
import com.nordalix.conversations.sdk.repository.extensions.asFlowableList
import com.nordalix.conversations.telemetry.Telemetry

import io.reactivex.Completable
import io.reactivex.Flowable

class BotByIdRetrieval(
    private val botEntityQueries: BotEntityQueries,
    override val schedulers: RxSchedulers,
    override val telemetry: Telemetry
) : RepositoryRetrieval<RetrieveBotRequest.ById, Bot>() {

    /**
     * No network step: this completes at once, so results come solely from the local query.
     */
    override fun getApi(request: RetrieveBotRequest.ById): Completable =
        Completable.complete()

    /**
     * Emits matching rows as a list on the given schedulers; an empty list means no bot with that
     * id is stored.
     */
    override fun queryDatabase(request: RetrieveBotRequest.ById): Flowable<List<Bot>> =
        botEntityQueries.selectById(request.botId.toString())
            .asFlowableList(schedulers)
            .map { botEntities -> botEntities.map { bot -> Bot.from(bot) } }
}
