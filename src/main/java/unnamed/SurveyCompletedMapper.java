/*
 * Maps any property to the fixed key survey_completed; a null argument throws NullPointerException
 * at getClass().
 */
package unnamed;

public final class SurveyCompletedMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        KProperty it = (KProperty) o;
        KProperty<Object>[] delegatedProperties = SurveySettings.delegatedProperties;
        it.getClass();
        return "survey_completed";
    }
}
