/*
 * Reads only the image's bounds; unlike AndEngine, nothing is placed into the atlas.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region gets its size from
 * its image in the Context's assets, under the base path that was set.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}
}
