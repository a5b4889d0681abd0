/*
 * Creates APNG frame decoders for animations read from an app resource, a file path or an asset.
 * Each static factory wraps its input in the matching DataSource and passes it to
 * BaseDecoderFactory. createDecoder builds an ApngDecoder over the reader it is given and reports
 * to the listener.
 */
package app.caltavex;

import android.content.Context;

import com.huaxiaozhu.bucket.animation.decode.FrameSeqDecoder;
import com.huaxiaozhu.bucket.apng.decode.ApngDecoder;

import ta0.BaseDecoderFactory;
import wa0.AssetSource;
import wa0.DataSource;
import wa0.FileSource;
import wa0.ResourceSource;

public class AnimDecoderFactory extends BaseDecoderFactory {

    public AnimDecoderFactory(DataSource source) {
        super(source);
    }

    public static AnimDecoderFactory fromResource(Context context, int resourceId){
        DataSource source = new ResourceSource(context, resourceId);
        return new AnimDecoderFactory(source);
    }

    public static AnimDecoderFactory fromFile(String path){
        DataSource source = new FileSource(path);
        return new AnimDecoderFactory(source);
    }

    public static AnimDecoderFactory fromAsset(Context context, String assetName){
        DataSource source = new AssetSource(context, assetName);
        return new AnimDecoderFactory(source);
    }

    @Override
    public FrameSeqDecoder createDecoder(DataSource reader, FrameSeqDecoder.Listener l) {
        return new ApngDecoder(reader, l);
    }
}
