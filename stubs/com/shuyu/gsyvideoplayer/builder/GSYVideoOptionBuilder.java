// Stand-in for com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder (GSYVideoPlayer, not served
// here): the app only creates one and sets no options.
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
