package com.jaldavex.feature.alritor.ui;

interface AlriTorViewModelFactory {

    /**
     * Builds the result from both the previous and the current banner state.
     */
    Result2 createViewModel(PreviousState previousState, AlriTorCurrentState currentState);
}
