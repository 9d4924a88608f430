package cz.syvarex.space.hustle;

public class MovingSprite extends Sprite {
    /**
     * Scale is half the given size: aW 0.5 gives scaleX 0.25.
     */
    public MovingSprite(SpaceRenderer game, SpriteId spriteId, float aX, float aY, float aW, float aH) {
        this.x = aX;
        this.y = aY;
        this.width = aW;
        this.height = aH;

        this.scaleX = aW / 2.0f;
        this.scaleY = aH / 2.0f;
        this.type = spriteId;

        updateTexture(game);
    }
    /**
     * Same as the first constructor, but sets the velocity first.
     */
    public MovingSprite(SpaceRenderer game, SpriteId spriteId, float aX, float aY, float aW, float aH, float aXVelocity, float aYVelocity) {
        this.velocityX = aXVelocity;
        this.velocityY = aYVelocity;
        this.x = aX;
        this.y = aY;
        this.width = aW;
        this.height = aH;

        this.scaleX = aW / 2.0f;
        this.scaleY = aH / 2.0f;
        this.type = spriteId;
        updateTexture(game);
    }
    public void moveHorizontal(double dt) {
        // The delta is multiplied by tiltSpeedX. x is pinned to leftBound or rightBound when a
        // check crosses it.
        double stepX = (SpaceHustleActivity.tiltSpeedX * dt);
        if ((x + stepX) > SpaceRenderer.leftBound)
            x += stepX;
        else
            x = SpaceRenderer.leftBound;

        if (x < SpaceRenderer.rightBound)
            x = Math.max(x, SpaceRenderer.leftBound);
        else
            x = SpaceRenderer.rightBound;
    }
    public void moveVertical(double dt) {
        // The delta is scaled by tiltSpeedY. Each check pins y to -1.2 or 1.2 when crossed.
        double stepY = (SpaceHustleActivity.tiltSpeedY * dt);
        if ((y + stepY) > -1.2)
            y += stepY;
        else
            y = -1.2f;
        if (y < 1.2)
            y = Math.max(y, -1.2f);
        else
            y = 1.2f;
    }


}
