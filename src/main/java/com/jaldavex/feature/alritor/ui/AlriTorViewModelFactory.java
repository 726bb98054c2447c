/*
 * Package-private contract turning a PreviousState and a CurrentState into one Result.
 */
package com.jaldavex.feature.alritor.ui;

interface AlriTorViewModelFactory {

    Result createViewModel(PreviousState previousState, CurrentState currentState);
}
