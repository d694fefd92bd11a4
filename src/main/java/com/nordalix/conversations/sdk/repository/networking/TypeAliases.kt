/*
 * Gives short, package-local names to the infrastructure DefaultApi and to the generated model
 * classes, which live in a package outside the sdk tree. Code here can then use the plain names
 * without imports.
 */
package com.nordalix.conversations.sdk.repository.networking

/**
 * ConversationsApiService also imports the infrastructure DefaultApi, but both names refer to the
 * same type.
 */
internal typealias DefaultApi = com.nordalix.conversations.sdk.repository.networking.infrastructure.DefaultApi
internal typealias ActionDTO = com.nordalix.conversations.repository.networking.models.ActionDTO
internal typealias ClientDTO = com.nordalix.conversations.repository.networking.models.ClientDTO
internal typealias ClientDTODataPayload = com.nordalix.conversations.repository.networking.models.ClientDTODataPayload
internal typealias ClientDTOEvents = com.nordalix.conversations.repository.networking.models.ClientDTOEvents
internal typealias ClientDTOContactList = com.nordalix.conversations.repository.networking.models.ClientDTOContactList
internal typealias ContentDTO = com.nordalix.conversations.repository.networking.models.ContentDTO
internal typealias EventDTO = com.nordalix.conversations.repository.networking.models.EventDTO
// region: Vars
internal typealias VarsDTO = com.nordalix.conversations.repository.networking.models.VarsDTO
/**
 * The Vars region groups the variable payload models for events and site messages.
 */
internal typealias EventsVarsDTO = com.nordalix.conversations.repository.networking.models.EventsVarsDTO
internal typealias SiteMessageEventVarsDTO = com.nordalix.conversations.repository.networking.models.SiteMessageEventVarsDTO
// endregion
// region: Types
internal typealias TypesDTO = com.nordalix.conversations.repository.networking.models.TypesDTO
/**
 * The Types region groups the type descriptors used by events.
 */
internal typealias EventsTypesDTO = com.nordalix.conversations.repository.networking.models.EventsTypesDTO
// endregion
internal typealias ClientDTOContacts = com.nordalix.conversations.repository.networking.models.ClientDTOContacts
/**
 * Aliases outside the regions cover client, contact, action and meta models.
 */
internal typealias ClientDTOCardFictitious = com.nordalix.conversations.repository.networking.models.ClientDTOCardFictitious
internal typealias ContactDTO = com.nordalix.conversations.repository.networking.models.ContactDTO
internal typealias MetaDTO = com.nordalix.conversations.repository.networking.models.MetaDTO
