package app.betting

// The selection of the slip is betting.Selection; this package names it Selection too.
typealias Selection = betting.Selection
