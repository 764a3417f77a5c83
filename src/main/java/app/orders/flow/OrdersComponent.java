/*
 * Orders flow component contract: several inherited roles plus accessors for an OrdersPresenter, a
 * RouterConfig and a PaginationBuilder.
 */
package app.orders.flow;

import app.contracts.Wrappable;

import app.factory.RouterConfig;

import filters.OrderFilterProvider;

import pagination.PaginationBuilder;

import parsing.EnumParser;

import support.OrderSupport;

public interface OrdersComponent extends Wrappable, OrderSupport, OrderFilterProvider, EnumParser {
    OrdersPresenter getResult();

    RouterConfig getAdapterFactory();

    PaginationBuilder getPagination();
}
