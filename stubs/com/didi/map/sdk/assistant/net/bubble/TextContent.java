// Stand-in for the voice assistant SDK's bubble text, one entry of the texts the assistant's bubble shows.
package com.didi.map.sdk.assistant.net.bubble;

public class TextContent {
}
