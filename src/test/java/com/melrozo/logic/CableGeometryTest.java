/*
 * Tests StraightCable through the Cable interface. It checks projection to progress and to the
 * closest point with clamping at both ends, the point and direction along the cable, the length,
 * and which cables getNext finds at each anchor. It also checks the numbers of
 * CableMath.sagOffset. Managers are built directly by name, with no world.
 */
package com.melrozo.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrozo.client.CableMath;

import example.ForgeStart;

import java.util.Collection;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 22: cable geometry through the Cable interface, and the sag curve. */
class CableGeometryTest {

    @BeforeAll
    static void load() throws Exception {
        ForgeStart.load(Side.SERVER);
    }

    private static void assertVec(double x, double y, double z, Vec3d v) {
        assertEquals(x, v.field_72450_a, 1e-9);
        assertEquals(y, v.field_72448_b, 1e-9);
        assertEquals(z, v.field_72449_c, 1e-9);
    }

    @Test
    void progressPointAndClosestPointClampToTheCable() {
        // A 10-long cable on x: the point (4,3,0) projects to x 4, giving progress 0.4. Points
        // before the start or past the end clamp to 0 and 1 and to the matching endpoint.
        Cable cable = new CableManager("test").addCable(new Vec3d(0, 0, 0), new Vec3d(10, 0, 0), 1L, 2L);
        assertEquals(0.4, cable.getProgress(new Vec3d(4, 3, 0)), 1e-9);
        assertEquals(0.0, cable.getProgress(new Vec3d(-5, 0, 0)), 1e-9);
        assertEquals(1.0, cable.getProgress(new Vec3d(15, 0, 0)), 1e-9);
        assertVec(2.5, 0, 0, cable.getPoint(0.25));
        assertVec(4, 0, 0, cable.getClosestPoint(new Vec3d(4, 3, 0)));
        assertVec(0, 0, 0, cable.getClosestPoint(new Vec3d(-5, 2, 0)));
        assertVec(10, 0, 0, cable.getClosestPoint(new Vec3d(30, 0, 1)));
        // The direction is the unit vector from start to end, (1,0,0) for this cable.
        assertVec(1, 0, 0, cable.direction(0.5));
        assertEquals(10.0, cable.length(), 1e-9);
    }

    @Test
    void getNextFindsCablesSharingTheAnchorButNeverItself() {
        CableManager manager = new CableManager("test");
        // joinedAtEnd runs from 20 to 10, so its own end shares anchor 2 with the end of first.
        // The third cable shares no anchor with either.
        StraightCable first = manager.addCable(new Vec3d(0, 0, 0), new Vec3d(10, 0, 0), 1L, 2L);
        StraightCable joinedAtEnd = manager.addCable(new Vec3d(20, 0, 0), new Vec3d(10, 0, 0), 3L, 2L);
        manager.addCable(new Vec3d(0, 5, 0), new Vec3d(5, 5, 0), 4L, 5L);

        Collection<Cable> forward = first.getNext(true);
        assertEquals(1, forward.size());
        assertTrue(forward.contains(joinedAtEnd));
        // No other cable uses first's start anchor 1, so going backward finds nothing. joinedAtEnd
        // reaches first going forward because its end anchor is also 2.
        assertTrue(first.getNext(false).isEmpty());
        assertTrue(joinedAtEnd.getNext(true).contains(first));
    }

    @Test
    void sagIsDeepestAtTheMiddleAndZeroAtTheEnds() {
        // For length 10 the sag is -0.8 at the middle and -0.6 at a quarter, which fits a
        // parabola: 4 × 0.25 × 0.75 = 0.75 of the mid depth, and 0.75 × 0.8 = 0.6. Length 100
        // gives -2.0, not ten times -0.8, so depth does not scale linearly with length.
        assertEquals(-0.8, CableMath.sagOffset(10, 0.5), 1e-9);
        assertEquals(-0.6, CableMath.sagOffset(10, 0.25), 1e-9);
        assertEquals(0.0, CableMath.sagOffset(10, 0.0), 1e-9);
        assertEquals(0.0, CableMath.sagOffset(10, 1.0), 1e-9);
        assertEquals(-2.0, CableMath.sagOffset(100, 0.5), 1e-9);
    }
}
