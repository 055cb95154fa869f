/*
 * Serves as a Kotlin no-argument factory whose result depends on the kind chosen at construction.
 * Most kinds build a new empty ArrayList on every call, so no two callers share one list. Others
 * return Unit, the current time, a new AppSetup built from the running application, or a fixed
 * array of zone names. The return type is Object, so each caller must cast to the type its kind
 * yields.
 */
package app.ui.actions;

import app.setup.AppSetup;

import com.torrovel.languagetranslate.common.app.MyApplication;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitialValueFunction implements Function0 {
    /**
     * Chooses the result type: for example 10 yields a Long, 15 a String[] and 8 an AppSetup,
     * while values past 24 yield Unit.
     */
    public final int kind;

    public InitialValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new ArrayList();
            case 2:
                return new ArrayList();
            case 3:
                return new ArrayList();
            case 4:
                return new ArrayList();
            case 5:
                return new ArrayList();
            case 6:
                return new ArrayList();
            case 7:
                return Unit.INSTANCE;
            case 8:
                // The application comes from MyApplication.requireInstance(); the instance field read here is not used.
                MyApplication current = MyApplication.instance;
                // A new AppSetup is built on each invoke and is not cached.
                MyApplication application = MyApplication.requireInstance();
                return new AppSetup(application);
            case 9:
                return new ArrayList();
            case 10:
                // Boxed as a Long holding milliseconds since the Unix epoch, read at call time.
                return System.currentTimeMillis();
            case 11:
                return new ArrayList();
            case 12:
                return Unit.INSTANCE;
            case 13:
                return new ArrayList();
            case 14:
                return Unit.INSTANCE;
            case 15:
                String[] zones = new String[]{"Kaliningrad", "Kirov", "Moscow", "Volgograd", "Samara", "Saratov", "Yekaterinburg", "Omsk", "Barnaul", "Krasnoyarsk", "Novosibirsk", "Irkutsk", "Chita", "Vladivostok", "Magadan", "Sakhalin", "Srednekolymsk", "Anadyr", "Kamchatka"};
                // A new array of 19 names is created per call, so callers may modify it without
                // affecting later results.
                return zones;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return new ArrayList();
            case 18:
                return new ArrayList();
            case 19:
                return new ArrayList();
            case 20:
                return new ArrayList();
            case 21:
                return new ArrayList();
            case 22:
                return new ArrayList();
            case 23:
                return new ArrayList();
            case 24:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
