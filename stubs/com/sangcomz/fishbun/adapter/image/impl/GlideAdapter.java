// Stand-in for FishBun's GlideAdapter (FishBun is not served by any registry). The stand-in album
// shows no thumbnails, so the adapter only marks the choice.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
