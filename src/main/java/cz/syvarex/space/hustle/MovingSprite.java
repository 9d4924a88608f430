package cz.syvarex.space.hustle;

public class MovingSprite extends Sprite {
    /**
     * Scale is half the given size: aW 0.5 gives scaleX 0.25.
     */
    public MovingSprite(SpaceRenderer game, SpriteId spriteId, float aX, float aY, float aW, float aH) {
        this.x = aX;
        this.y = aY;
        this.offsetY = aW;
        this.offsetX = aH;

        this.scaleX = aW / 2.0f;
        this.scaleY = aH / 2.0f;
        this.type = spriteId;

        updateTexture(game);
    }
    /**
     * Same as the first constructor, but sets the origin first.
     */
    public MovingSprite(SpaceRenderer game, SpriteId spriteId, float aX, float aY, float aW, float aH, float aXOrigin, float aYOrigin) {
        this.originX = aXOrigin;
        this.originY = aYOrigin;
        this.x = aX;
        this.y = aY;
        this.offsetY = aW;
        this.offsetX = aH;

        this.scaleX = aW / 2.0f;
        this.scaleY = aH / 2.0f;
        this.type = spriteId;
        updateTexture(game);
    }
    public void moveHorizontal(double aX) {
        // The delta is multiplied by tiltSpeedX. x is pinned to leftBound or rightBound when a
        // check crosses it.
        double sumX = (SpaceHustleActivity.tiltSpeedX * aX);
        if ((x + sumX) > SpaceRenderer.leftBound)
            x += sumX;
        else
            x = SpaceRenderer.leftBound;

        if (x < SpaceRenderer.rightBound)
            x = (float) Math.max(x, SpaceRenderer.leftBound);
        else
            x = SpaceRenderer.rightBound;
    }
    public void moveVertical(double aY) {
        // The delta is scaled by tiltSpeedY. Each check pins y to -1.2 or 1.2 when crossed.
        double sumY = (SpaceHustleActivity.tiltSpeedY * aY);
        if ((y + sumY) > -1.2)
            y += sumY;
        else
            y = -1.2f;
        if (y < 1.2)
            y = (float) Math.max(y, -1.2f);
        else
            y = 1.2f;
    }


}
