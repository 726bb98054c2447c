package model

// The error code of a placed selection or combo goes by this name too.
typealias SelectionStatus = app.bet.model.SelectionErrorCode
