/*
 * Has no fields, so an instance signals only by its type.
 */
package event;

public class FlowPeopleRegisterEvent {
}
