/*
 * Orders InverterBeanRow objects by the natural order of their online status. The Collator given
 * to the constructor is ignored, and any other element type fails the cast.
 */
package app.inverter;

import com.calverex.view.root.fragment.bean.InverterBeanRow;

import java.text.Collator;

import java.util.Comparator;

public class InverterStatusComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        InverterBeanRow p1=(InverterBeanRow) object1;
        InverterBeanRow p2=(InverterBeanRow) object2;
        return p1.getOnlineStatus().compareTo(p2.getOnlineStatus());
    }

    public InverterStatusComparator(Collator collator) {
    }
}
