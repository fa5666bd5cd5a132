// Stand-in for the Meiqia customer-service SDK's UILImageLoader (its image loader for the chat screen):
// the stand-in chat screen shows no images, so this holds nothing.
package com.meiqia.meiqiasdk.uilimageloader;

public class UILImageLoader {
}
