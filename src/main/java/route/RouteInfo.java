/*
 * Holds route guidance data: distance, duration, guidance and remark text, toll mode and its
 * display text, a location, and lists of lanes, pass points, lane segments, toll links and turn
 * sections. setTollMode keeps tollMode and tollModeText in step. equals decides sameness from toll
 * mode, route type, the inherited variant and title, the text fields and the lane and pass-point
 * lists. Distance, duration, location and routeId do not take part in equality.
 */
package route;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import navigation.LaneSegment;
import navigation.RoutePoint;
import navigation.TollLink;
import navigation.TollSection;

public class RouteInfo extends RouteRecord
{
  /**
   * Values for tollMode; setTollMode gives 1 and 2 their display text and clears it for any other
   * value, including TOLL_NONE.
   */
  public static final int TOLL_NONE = 0;
  public static final int TOLL_FULL = 1;
  public static final int TOLL_PARTIAL = 2;
  /**
   * Chinese maneuver phrases, each constant's name giving its meaning in English.
   */
  public static final String VEER_RIGHT_REAR = "向右后方行驶";
  public static final String TURN_LEFT_BACK = "左后转";
  public static final String VEER_RIGHT_FRONT = "向右前方行驶";
  public static final String BEAR_LEFT = "偏左转";
  public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
  public static final String ENTER_SIDE_ROAD = "进入辅路";
  public static final String TURN_RIGHT_BACK = "右后转";
  public static final String EXIT_MAIN_ROAD = "出主路";
  public static final String GO_STRAIGHT = "直行";
  public static final String KEEP_LEFT = "靠左";
  public static final String TURN_RIGHT = "右转";
  public static final String EXIT_ROUNDABOUT = "出环岛";
  public static final String ENTER_LEFT_FORK = "进入左岔路";
  public static final String ENTER_RIGHT_FORK = "进入右岔路";
  public static final String VEER_LEFT_REAR = "向左后方行驶";
  public static final String KEEP_RIGHT = "靠右";
  public static final String ENTER_ROUNDABOUT = "进入环岛";
  public static final String BEAR_RIGHT = "偏右转";
  public static final String VEER_LEFT_FRONT = "向左前方行驶";
  public static final String ENTER_MAIN_ROAD = "进入主路";
  public static final String WAYPOINT = "途经点";
  public static final String TURN_LEFT = "左转";
  public static final String DESTINATION = "终点";
  public static final String START_POINT = "起点";
  public static final String U_TURN_LEFT = "左转调头";
  public String code = "";
  public boolean confirmed;
  public int distance;
  public int duration;
  public String extraText = "";
  public ArrayList<TollLink> extraTollLinks;
  public String guidanceText = "";
  public ArrayList<LaneSegment> laneSegments;
  public ArrayList<PassPoint> passPoints;
  public RoutePoint location;
  public ArrayList<PassPoint> lanes;
  public ArrayList<PassPoint> nodes;
  public String routeId;
  public String routeLabel;
  public int routeType;
  public String remark = "";
  public ArrayList<TollLink> tollLinks;
  public int tollMode;
  public String tollModeText = "";
  public ArrayList<TollSection> turnSections;

  /**
   * tollModeText stays empty here, which is what setTollMode(0) would also leave.
   */
  public RouteInfo()
  {
    this.tollMode = 0;
    this.confirmed = false;
  }

  public void readExtras(DataInputStream paramDataInputStream)
    throws Exception
  {
  }

  @Override
  public void readFrom(DataInputStream paramDataInputStream)
    throws Exception
  {
  }

  @Override
  public void writeTo(DataOutputStream paramDataOutputStream)
    throws Exception
  {
  }

  // Point lists are only compared when both sides have them.
  @Override
  public boolean equals(Object paramObject)
  {
    if ((paramObject != null) && ((paramObject instanceof RouteInfo)))
    {
      RouteInfo other = (RouteInfo)paramObject;
      // Scalar and text fields must all match before any list is looked at; variant and title are
      // inherited, and each text comparison calls equals on the other object's value.
      if ((other.tollMode == this.tollMode) && (other.routeType == this.routeType) && (other.variant == this.variant) && (other.code.equals(this.code)) && (other.guidanceText.equals(this.guidanceText)) && (other.extraText.equals(this.extraText)) && (other.remark.equals(this.remark)) && (other.title.equals(this.title)))
      {
        if ((other.lanes != null) && (this.lanes != null))
        {
          // Lists of different length differ, e.g. three lanes against two returns false before
          // any element is compared.
          if (other.lanes.size() != this.lanes.size())
          {
            return false;
          }
          for (int i = 0; i < other.lanes.size(); i++)
          {
            PassPoint otherPoint = other.lanes.get(i);
            PassPoint thisPoint = this.lanes.get(i);
            // A pair counts as equal when both entries are null, or both are present with equal
            // tags and PassPoint.equals true; one null against a non-null entry returns false.
            if (((otherPoint != null) || (thisPoint != null)) && ((otherPoint == null) || (thisPoint == null) || (!otherPoint.tag.equals(thisPoint.tag)) || (!otherPoint.equals(thisPoint))))
            {
              return false;
            }
          }
        }
        // Same element rule as for lanes; a null list on either side skips this check, so a route
        // with passPoints can equal one without.
        if ((other.passPoints != null) && (this.passPoints != null))
        {
          if (other.passPoints.size() != this.passPoints.size())
          {
            return false;
          }
          for (int i = 0; i < other.passPoints.size(); i++)
          {
            PassPoint otherPoint = other.passPoints.get(i);
            PassPoint thisPoint = this.passPoints.get(i);
            if (((otherPoint != null) || (thisPoint != null)) && ((otherPoint == null) || (thisPoint == null) || (!otherPoint.tag.equals(thisPoint.tag)) || (!otherPoint.equals(thisPoint))))
            {
              return false;
            }
          }
        }
        return true;
      }
      return false;
    }
    // Null or a non-RouteInfo argument falls back to the inherited equality.
    return super.equals(paramObject);
  }

  public RoutePoint getLocation()
  {
    return this.location;
  }

  /**
   * Example: setTollMode(2) stores 2 and the partial-toll text; setTollMode(5) stores 5 but leaves
   * tollModeText empty.
   */
  public void setTollMode(int paramInt)
  {
    this.tollMode = paramInt;
    if (paramInt == 1)
    {
      this.tollModeText = "全路段收费";
      return;
    }
    if (paramInt == 2)
    {
      this.tollModeText = "部分路段收费";
      return;
    }
    this.tollModeText = "";
  }

  public void setLocation(RoutePoint paramRoutePoint)
  {
    this.location = paramRoutePoint;
  }
}
