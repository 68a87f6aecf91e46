/*
 * Converts latitude/longitude pairs between coordinate systems, and each result is a new GpsItem
 * built as (lat, lon). gcj02ToBd09 and bd09ToGcj02 perturb the radius and angle of the (lon, lat)
 * vector. gcjToWgs84 mirrors away the offset that transform builds from transformLat and
 * transformLon, and bd09ToWgs84 chains the two. pi, a and ee are public and not final, so
 * assigning them changes every later conversion.
 */
package net.duohuo.magappx.common.util;

import net.duohuo.magappx.circle.show.model.GpsItem;

public class PositionUtil {
	public static double a = 6378245;
	public static double ee = 0.0066934216229659430;
    public static double pi = 3.14159265358979324;
	
	public static GpsItem gcj02ToBd09(double gg_lat,double gg_lon){
		 // x is the longitude and y the latitude. The point is treated as a vector, so its length
		 // z and angle theta get small sine/cosine nudges before the fixed 0.0065/0.006 shift is
		 // added.
		 double x = gg_lon, y = gg_lat;
		    double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PositionUtil.pi);
		    double theta =Math.atan2(y, x) + 0.000003 * Math.cos(x *PositionUtil. pi);
		    double bd_lon = z * Math.cos(theta) + 0.0065;
		    double bd_lat = z * Math.sin(theta) + 0.006;
		    return new GpsItem(bd_lat, bd_lon);
	}
	public static GpsItem gcjToWgs84(double gg_lat,double gg_lon){
		double mgLat;
	    double mgLon;
	    // transform adds an offset d to this point, and subtracting the result from twice the
	    // input gives input minus d. For example, lat 30 transformed to 30.003 yields 2*30 -
	    // 30.003 = 29.997.
	    GpsItem item = PositionUtil.transform(gg_lat, gg_lon);
	    mgLon = gg_lon * 2 - item.getWgLon();
	    mgLat = gg_lat * 2 - item.getWgLat();
	    return  new GpsItem(mgLat, mgLon);
	}
	public static GpsItem bd09ToGcj02(double bd_lat,double bd_lon){
		  // Runs the gcj02ToBd09 steps in reverse order: the fixed shift comes off first, then the
		  // perturbations are subtracted, each evaluated on the shifted values.
		  double x = bd_lon - 0.0065, y = bd_lat - 0.006;
		    double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PositionUtil.pi);
		    double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PositionUtil.pi);
		    double gg_lon = z * Math.cos(theta);
		    double gg_lat = z * Math.sin(theta);
		    return new GpsItem(gg_lat, gg_lon);
	}
	public static  GpsItem bd09ToWgs84(double bd_lat,double bd_lon){
		GpsItem gps = bd09ToGcj02(bd_lat, bd_lon);
		gps = gcjToWgs84(gps.getWgLat(), gps.getWgLon());
		return gps;
	}
	public static GpsItem transform( double wgLat, double wgLon)
    {
            double mgLat;
            double mgLon;

            // Both polynomials take degree offsets from longitude 105 and latitude 35, not the raw
            // coordinates.
            double dLat = PositionUtil.transformLat(wgLon - 105.0, wgLat - 35.0);
            double dLon = PositionUtil.transformLon(wgLon - 105.0, wgLat - 35.0);
            double radLat = wgLat / 180.0 * PositionUtil.pi;
            double magic = Math.sin(radLat);
            // magic is 1 - ee*sin²(lat). Its 3/2 power and square root shape the divisors that,
            // with the 180/pi factor, turn the raw offsets into degrees.
            magic = 1 - PositionUtil.ee * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / (((PositionUtil.a * (1 - PositionUtil.ee)) / (magic * sqrtMagic)) * PositionUtil.pi);
            dLon = (dLon * 180.0) / ((PositionUtil.a / sqrtMagic) * Math.cos(radLat) * PositionUtil.pi);
            mgLat = wgLat + dLat;
            mgLon = wgLon + dLon;
            return new GpsItem(mgLat, mgLon);
    }
    public static GpsItem convertLatLongFromBD(boolean isAuto,double lat, double lon)
    {
            if (isAuto)
            {
                return new GpsItem(lat, lon);
            }
            return PositionUtil.bd09ToGcj02(lat, lon);
    }
    public static GpsItem convertLatLongFromGC(boolean isAuto,double lat, double lon)
    {
            if (isAuto)
            {
                return new GpsItem(lat, lon);
            }
            return PositionUtil.gcj02ToBd09(lat, lon);
    }
    
    public static double transformLat(double x, double y)
    {
            double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
            ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
            return ret;
    }
    /**
     * 经度算法
     * @param x
     * @param y
     * @return
     */
    public static double transformLon(double x, double y)
    {
            double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
            ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
            return ret;
    }
    
    public static boolean outOfChina( double lat,double lon)
    {
            // True when the point lies outside this box; the comparisons are strict, so a point
            // exactly on an edge counts as inside.
            return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;

    }

}
