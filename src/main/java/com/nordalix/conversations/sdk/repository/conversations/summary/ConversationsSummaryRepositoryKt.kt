package com.nordalix.conversations.sdk.repository.conversations.summary
