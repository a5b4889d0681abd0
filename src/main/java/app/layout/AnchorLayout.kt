/*
 * Derives the anchor of a second element placed against one side of a main element, from the main
 * element's anchor and both elements' sizes. Each function checks that the main anchor lies in
 * 0..1 on both axes, then copies one coordinate and computes the other in units of the current
 * element's size.
 */
package app.layout

class AnchorLayout {

  companion object Alignments {

    /** Values used to add some padding when laying out the elements. */
    private const val TOP_PADDING = 0f
    private const val LEFT_PADDING = 0f
    private const val RIGHT_PADDING = 0f
    /**
     * This is the only nonzero gap, and it is used only by alignTop.
     */
    private const val BOTTOM_PADDING = 4f

    fun alignTop(mainAnchor: Anchor,
                 mainWidth: Int,
                 mainHeight: Int,
                 curWidth: Int,
                 curHeight: Int): Anchor {

      val res = Anchor()

      // Anchors outside 0..1 return the default-constructed Anchor unchanged.
      if ((mainAnchor.horizontal > 1)
          || (mainAnchor.horizontal < 0)
          || (mainAnchor.vertical > 1)
          || (mainAnchor.vertical < 0))
        return res

      val distFromTop = mainAnchor.vertical * mainHeight
      // The offset is negative. With vertical 0.25, mainHeight 100 and curHeight 20, the result is
      // -(100 - 25 + 4) / 20 = -3.95.
      val adjustedVertical =
          -((mainHeight - distFromTop + AnchorLayout.BOTTOM_PADDING) / curHeight)

      res.horizontal = mainAnchor.horizontal.toFloat()
      res.vertical = adjustedVertical.toFloat()

      return res
    }

    fun alignBottom(mainAnchor: Anchor,
                    mainWidth: Int,
                    mainHeight: Int,
                    curWidth: Int,
                    curHeight: Int): Anchor {

      val res = Anchor()

      if ((mainAnchor.horizontal > 1)
          || (mainAnchor.horizontal < 0)
          || (mainAnchor.vertical > 1)
          || (mainAnchor.vertical < 0))
        return res

      val adjustedVertical =
             (mainAnchor.vertical * mainHeight + AnchorLayout.TOP_PADDING) / curHeight + 1

      res.horizontal = mainAnchor.horizontal.toFloat()
      res.vertical = adjustedVertical.toFloat()

      return res
    }

    fun alignLeft(mainAnchor: Anchor,
                  mainWidth: Int,
                  mainHeight: Int,
                  curWidth: Int,
                  curHeight: Int): Anchor {

      val res = Anchor()

      if ((mainAnchor.horizontal > 1)
          || (mainAnchor.horizontal < 0)
          || (mainAnchor.vertical > 1)
          || (mainAnchor.vertical <= 0))
        // A vertical of 0 is rejected too, because distFromBottom becomes a divisor below.
        return res

      val distFromLeft = mainAnchor.horizontal * mainWidth
      val distFromBottom = mainAnchor.vertical * mainHeight

      // With horizontal 0.25, mainWidth 200 and curWidth 50, the result is -(200 - 50) / 50 = -3.
      res.horizontal = -((mainWidth - distFromLeft + AnchorLayout.LEFT_PADDING) / curWidth).toFloat()
      // With vertical 0.5, mainHeight 100 and curHeight 20, the result is 0.5 + (50 - 20) / 50 =
      // 1.1.
      res.vertical = (mainAnchor.vertical + (distFromBottom - curHeight) / distFromBottom).toFloat()

      return res
    }

    fun alignRight(mainAnchor: Anchor,
                   mainWidth: Int,
                   mainHeight: Int,
                   curWidth: Int,
                   curHeight: Int): Anchor {

      val res = Anchor()

      if ((mainAnchor.horizontal > 1)
          || (mainAnchor.horizontal < 0)
          || (mainAnchor.vertical > 1)
          || (mainAnchor.vertical <= 0))
        return res

      val distFromLeft = mainAnchor.horizontal * mainWidth
      val distFromBottom = mainAnchor.vertical * mainHeight

      // With horizontal 0.25, mainWidth 200 and curWidth 50, the result is 1 + 50 / 50 = 2.
      res.horizontal = (1 + (distFromLeft + AnchorLayout.RIGHT_PADDING) / curWidth).toFloat()
      res.vertical = (mainAnchor.vertical + (distFromBottom - curHeight) / distFromBottom).toFloat()

      return res
    }
  }
}
