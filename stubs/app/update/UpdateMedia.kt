// Stand-in for the Facebook SDK's gaming-services media info (not served here): the address of a gif or video.
package app.update

data class UpdateMedia(val url: String)
