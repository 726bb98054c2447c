package paymentdata

// The name the payment use cases give to domain.WithdrawalRepository.
typealias PaymentRepository = domain.WithdrawalRepository
