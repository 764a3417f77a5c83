package factory;

/**
 * Payment parameters a fetch component is built with.
 */
public interface PaymentParams {
}
