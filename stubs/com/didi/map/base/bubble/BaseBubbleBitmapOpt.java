// Stand-in for the map SDK's bubble bitmap options: a name, an id and the day/night mode the bitmaps are chosen for.
package com.didi.map.base.bubble;

public abstract class BaseBubbleBitmapOpt {
    protected final String name;
    protected final long id;
    private boolean night;

    public BaseBubbleBitmapOpt(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public boolean isNight() {
        return night;
    }

    public void setNight(boolean night) {
        this.night = night;
    }

    /** The asset file of the image at index. */
    public abstract String getFileName(int index);

    /** The key the bitmaps of these options are cached under. */
    public String getResourcePaths() {
        return toString();
    }

    @Override
    public String toString() {
        return name + "#" + id;
    }
}
