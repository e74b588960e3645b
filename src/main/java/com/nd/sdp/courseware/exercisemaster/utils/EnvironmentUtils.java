/*
 * Reads the exercise player's environment number, host and parameters from the app's environment
 * settings.
 */
package com.nd.sdp.courseware.exercisemaster.utils;

import com.nd.sdp.courseware.exercisemaster.model.ExerciseMasterEnvironment;
import com.nd.smartcan.appfactory.AppFactory;

public class EnvironmentUtils {

    /** The environment of the app's settings (exercise_master_env, _host, _params). */
    public static ExerciseMasterEnvironment getExerciseMasterEnvironment() {
        AppFactory factory = AppFactory.instance();
        // An unset env defaults to 0, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        int env = Integer.parseInt(factory.getEnvironment("exercise_master_env", "0"));
        return new ExerciseMasterEnvironment(env, factory.getEnvironment("exercise_master_host", ""),
                factory.getEnvironment("exercise_master_params", ""));
    }
}
