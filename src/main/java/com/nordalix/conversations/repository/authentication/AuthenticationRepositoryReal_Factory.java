/*
 * Assembles AuthenticationRepositoryReal from eight collaborators: Moshi for JSON, network
 * requests, the local user, the app initialize and deinitialize steps, a permission check,
 * telemetry and SharedPreferences. create or the constructor holds the providers, and only get
 * resolves them, handing the eight values to newInstance. The fields are declared alphabetically.
 * The constructor, create and newInstance all take the arguments in one fixed order, Moshi first
 * and SharedPreferences last, and that is the order the repository's own constructor expects.
 */
package com.nordalix.conversations.repository.authentication;

import android.content.SharedPreferences;

import com.nordalix.conversations.repository.internal.LocalUser;
import com.nordalix.conversations.repository.internal.NetworkRequest;
import com.nordalix.conversations.repository.internal.users.GetUserConversationsPermission;
import com.nordalix.conversations.telemetry.Telemetry;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AuthenticationRepositoryReal_Factory implements Factory<AuthenticationRepositoryReal> {
    private final Provider<DeinitializeConversationsApp> deinitializeConversationsAppProvider;
    private final Provider<GetUserConversationsPermission> getUserConversationsPermissionProvider;
    private final Provider<InitializeConversationsApp> initializeConversationsAppProvider;
    private final Provider<LocalUser> localUserProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<NetworkRequest> networkRequestProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Telemetry> telemetryProvider;

    /**
     * Each parameter has a distinct Provider type, so passing two providers in the wrong positions
     * fails to compile instead of crossing dependencies. The assignments below map provider
     * through provider8 to Moshi through SharedPreferences.
     */
    public AuthenticationRepositoryReal_Factory(Provider<Moshi> provider, Provider<NetworkRequest> provider2, Provider<LocalUser> provider3, Provider<InitializeConversationsApp> provider4, Provider<DeinitializeConversationsApp> provider5, Provider<GetUserConversationsPermission> provider6, Provider<Telemetry> provider7, Provider<SharedPreferences> provider8) {
        this.moshiProvider = provider;
        this.networkRequestProvider = provider2;
        this.localUserProvider = provider3;
        this.initializeConversationsAppProvider = provider4;
        this.deinitializeConversationsAppProvider = provider5;
        this.getUserConversationsPermissionProvider = provider6;
        this.telemetryProvider = provider7;
        this.sharedPreferencesProvider = provider8;
    }

    public static AuthenticationRepositoryReal_Factory create(Provider<Moshi> provider, Provider<NetworkRequest> provider2, Provider<LocalUser> provider3, Provider<InitializeConversationsApp> provider4, Provider<DeinitializeConversationsApp> provider5, Provider<GetUserConversationsPermission> provider6, Provider<Telemetry> provider7, Provider<SharedPreferences> provider8) {
        return new AuthenticationRepositoryReal_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static AuthenticationRepositoryReal newInstance(Moshi moshi, NetworkRequest networkRequest, LocalUser localUser, InitializeConversationsApp initializeConversationsApp, DeinitializeConversationsApp deinitializeConversationsApp, GetUserConversationsPermission getUserConversationsPermission, Telemetry telemetry, SharedPreferences sharedPreferences) {
        return new AuthenticationRepositoryReal(moshi, networkRequest, localUser, initializeConversationsApp, deinitializeConversationsApp, getUserConversationsPermission, telemetry, sharedPreferences);
    }

    @Override // javax.inject.Provider
    public AuthenticationRepositoryReal get() {
        // Java evaluates these arguments left to right. The providers are therefore queried in
        // this order: Moshi, NetworkRequest, LocalUser, InitializeConversationsApp,
        // DeinitializeConversationsApp, GetUserConversationsPermission, Telemetry,
        // SharedPreferences. An exception from any one of them stops the build before the later
        // providers are asked, and each call builds a new repository.
        return newInstance(this.moshiProvider.get(), this.networkRequestProvider.get(), this.localUserProvider.get(), this.initializeConversationsAppProvider.get(), this.deinitializeConversationsAppProvider.get(), this.getUserConversationsPermissionProvider.get(), this.telemetryProvider.get(), this.sharedPreferencesProvider.get());
    }
}
