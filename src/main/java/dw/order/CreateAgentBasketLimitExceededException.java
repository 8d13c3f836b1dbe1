package dw.order;

/**
 * Thrown when an agent basket would pass the limit of open agent baskets.
 */
public class CreateAgentBasketLimitExceededException extends Exception
{
}
