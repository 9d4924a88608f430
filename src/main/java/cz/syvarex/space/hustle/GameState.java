/*
 * Names each screen or phase the game can be in, such as title, game, options, levels, scores and
 * the wait for an ad result.
 */
package cz.syvarex.space.hustle;

public enum GameState {TEST, None, Title, GameLoad, GameCalibrate, Game, Options, OptionsClicked, InfoClicked, Levels, LevelsClicked, GameOver, WaitForAdResult, Achievements, AchievementsClicked, GameLevelFinish, GameLevelFinished, ScoresClicked, Scores, Info, TrollBox }
