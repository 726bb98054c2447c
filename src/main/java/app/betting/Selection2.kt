package app.betting

// The selection of the slip is betting.Selection; this package names it Selection2 too.
typealias Selection2 = betting.Selection
