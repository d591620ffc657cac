package com.branolix.animateddigitalclockmagic.bl;

import com.daimajia.androidanimations.library.Techniques;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.daimajia.androidanimations.library.Techniques.*;

/**
 * The animation techniques a clock digit plays, grouped by what they do with it.
 */
public class AnimationEnums {

    /**
     * Techniques that bring a digit in.
     */
    public static final List<Techniques> inAnimations = Collections.unmodifiableList(Arrays.asList(
            DropOut, Landing, RollIn, BounceIn, BounceInDown, BounceInLeft, BounceInRight, BounceInUp,
            FadeIn, FadeInUp, FadeInDown, FadeInLeft, FadeInRight, FlipInX,
            RotateIn, RotateInDownLeft, RotateInDownRight, RotateInUpLeft, RotateInUpRight,
            SlideInLeft, SlideInRight, SlideInUp, SlideInDown,
            ZoomIn, ZoomInDown, ZoomInLeft, ZoomInRight, ZoomInUp));

    /**
     * Attention techniques that leave a digit in place.
     */
    public static final List<Techniques> keepAnimations = Collections.unmodifiableList(Arrays.asList(
            Flash, Pulse, RubberBand, Shake, Swing, Wobble, Bounce, Tada, StandUp, Wave));

    /**
     * Techniques that take a digit out.
     */
    public static final List<Techniques> outAnimations = Collections.unmodifiableList(Arrays.asList(
            TakingOff, Hinge, RollOut, FadeOut, FadeOutDown, FadeOutLeft, FadeOutRight, FadeOutUp,
            FlipOutX, FlipOutY, RotateOut, RotateOutDownLeft, RotateOutDownRight, RotateOutUpLeft, RotateOutUpRight,
            SlideOutLeft, SlideOutRight, SlideOutUp, SlideOutDown,
            ZoomOut, ZoomOutDown, ZoomOutLeft, ZoomOutRight, ZoomOutUp));
}
