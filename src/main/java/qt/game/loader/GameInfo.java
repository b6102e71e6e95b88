package qt.game.loader;

/**
 * State shared by the game's classes. GameLevel is the current level, from 1 to 3; GameScene sets
 * it to 1 for each run and raises it with the score.
 */
public class GameInfo {
	public static int GameLevel = 1;
}
