package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager: there is no GL to load textures into. */
public class TextureManager {
}
