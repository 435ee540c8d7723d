package com.belrarix.mrep.screens.events;

import network.ApiRequest;

// Base request whose callbacks must be overridden; calling them directly fails.
class ResponseCallback extends ApiRequest {
    @Override
    protected void onResponse(String jsonData, boolean isFresh) {
        throw new AbstractMethodError();
    }

    @Override
    protected void onError(String errorMessage) {
        throw new AbstractMethodError();
    }

    protected ResponseCallback() {
        // No context is passed up to ApiRequest.
        super(null);
    }
}
