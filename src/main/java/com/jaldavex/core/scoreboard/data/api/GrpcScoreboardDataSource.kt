package com.jaldavex.core.scoreboard.data.api

// The name the scoreboard repository's provider gives to the gRPC scoreboard source.
typealias GrpcScoreboardDataSource = ScoreboardRepository
