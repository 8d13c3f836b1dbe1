package dw.order;

/**
 * Thrown when no basket can be made from an order; carries the reason's message and code.
 */
public class CreateBasketFromOrderException extends Exception
{
    private final String code;

    public CreateBasketFromOrderException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
